package sequence;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The operations of kotlin's Sequences facade over this package's Sequence; each one adapts the
 * sequence and runs the kotlin-stdlib operation of the same name.
 */
class SequenceOps extends SequenceWrapper {
    public static <T> Iterable<T> asIterable(Sequence<? extends T> sequence) {
        return kotlin.sequences.SequencesKt.asIterable(SequenceOps.<T>toKotlin(sequence));
    }

    public static <T> Sequence<T> drop(Sequence<? extends T> sequence, int count) {
        kotlin.sequences.Sequence<T> result =
                kotlin.sequences.SequencesKt.drop(SequenceOps.<T>toKotlin(sequence), count);
        return result::iterator;
    }

    /**
     * The default-argument form: each set bit of mask (1 separator, 2 prefix, 4 postfix, 8 limit,
     * 16 truncated, 32 transform) replaces that argument with kotlin's default (", ", "", "", -1,
     * "...", null); marker is not read.
     */
    @SuppressWarnings("unchecked")
    public static String joinToString(Sequence sequence, CharSequence separator,
                                      CharSequence prefix, CharSequence postfix, int limit,
                                      CharSequence truncated, Function1 transform, int mask,
                                      Object marker) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 8) != 0) {
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return kotlin.sequences.SequencesKt.joinToString(toKotlin(sequence), separator, prefix,
                postfix, limit, truncated, transform);
    }

    public static <T, R> Sequence<R> map(Sequence<? extends T> sequence,
                                         Function1<? super T, ? extends R> transform) {
        kotlin.sequences.Sequence<R> result =
                kotlin.sequences.SequencesKt.map(SequenceOps.<T>toKotlin(sequence), transform);
        return result::iterator;
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return kotlin.sequences.SequencesKt.toList(SequenceOps.<T>toKotlin(sequence));
    }

    @SuppressWarnings("unchecked")
    private static <T> kotlin.sequences.Sequence<T> toKotlin(Sequence<? extends T> sequence) {
        return () -> (java.util.Iterator<T>) sequence.iterator();
    }
}
