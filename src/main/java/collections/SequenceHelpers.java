package collections;

import android.view.View;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import sequences.BackgroundTask;

/** kotlin's generateSequence and joinToString, under the names the merged helpers call. */
public final class SequenceHelpers {
    private SequenceHelpers() {
    }

    /** The view and its ancestors, each got from the one before by next. */
    public static BackgroundTask findViewTreeSequence(View view, Function1 next) {
        Sequence sequence = SequencesKt.generateSequence(view, next);
        return sequence::iterator;
    }

    /** joinToString with its defaulted arguments (", ", no prefix or postfix, no limit). */
    public static String joinToString$default(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int mask) {
        return ArraysKt.joinToString(array, separator == null ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", null);
    }
}
