package sequence;

/**
 * A sequence that can also be cut down with take, taking one int count.
 */
public interface IndexedSequence<T> extends Sequence<T> {
    public Sequence<T> take(int val);
}
