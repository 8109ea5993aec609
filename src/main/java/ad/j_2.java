package ad;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** R8's short names of Kotlin's array getOrNull and generateSequence, as their callers use them. */
public final class j_2 {
    private j_2() {
    }

    public static <T> T E0(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    public static <T> sd.h_2 D0(T seed, Function1<? super T, ? extends T> nextFunction) {
        Sequence<T> sequence = SequencesKt.generateSequence(seed, nextFunction);
        return sequence::iterator;
    }
}
