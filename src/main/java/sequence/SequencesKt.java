package sequence;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Static entry points that only forward to the same-named methods, so behaviour lives in those
 * targets.
 */
public final class SequencesKt extends SequenceOps {
    public static Sequence asSequence(Iterator iterator){
        return SequenceFactory.asSequence(iterator);
    }
    public static Iterable asIterable(Sequence sequence){
        return SequenceOps.asIterable(sequence);
    }
    public static Sequence drop(Sequence sequence,int count){
        return SequenceOps.drop(sequence,count);
    }
    /**
     * All nine arguments, including mask and marker, are passed through unchanged and in the same
     * order.
     */
    public static String joinToString(Sequence sequence, CharSequence charSequence,
                                      CharSequence charSequence2, CharSequence charSequence3,
                                      int limit, CharSequence charSequence4,
                                      Function1 transform, int mask, Object marker){
        return SequenceOps.joinToString(sequence,charSequence,charSequence2,charSequence3,limit,charSequence4,transform,mask,marker);
    }
    /**
     * Forwards the transform as given; no null check happens here.
     */
    public static Sequence map(Sequence sequence,Function1 transform){
        return SequenceOps.map(sequence,transform);
    }
    public static List toList(Sequence sequence){
        return SequenceOps.toList(sequence);
    }
}
