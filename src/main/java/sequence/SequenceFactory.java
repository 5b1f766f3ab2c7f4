package sequence;

import java.util.Iterator;

/**
 * Builds a sequence over an iterator; the iterator can be walked only once, as in kotlin's
 * Iterator.asSequence.
 */
class SequenceFactory extends SequenceAdapter {
    public static <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        kotlin.sequences.Sequence<T> result = kotlin.sequences.SequencesKt.asSequence(iterator);
        return result::iterator;
    }
}
