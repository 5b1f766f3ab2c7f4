package sequence;

import java.util.Iterator;

/**
 * Single-method contract: a sequence is whatever can hand out an Iterator over its elements.
 */
public interface Sequence<T> {
    public Iterator<T> iterator();
}
