/*
 * Single-method contract that turns one input value into an output.
 */
package app.function;

public interface ValueMapper<I, O> {
    O apply(I value);
}
