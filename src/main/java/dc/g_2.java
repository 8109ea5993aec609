package dc;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.text.CharsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** R8's merge of several static helper classes, under the short names its callers use. */
public final class g_2 {
    private g_2() {
    }

    public static int G(char digit) {
        return CharsKt.digitToInt(digit);
    }

    public static int h0(double value) {
        return MathKt.roundToInt(value);
    }

    /** launch with the Kotlin defaults its callers ask for: mask 1 for the context, 2 for the start. */
    public static Job Z(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return helpers.CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static DiffUtil.DiffResult m(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    public static int i0(float value) {
        return MathKt.roundToInt(value);
    }

    public static void o0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object t0(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
