package dc;

import kotlin.math.MathKt;
import kotlin.text.CharsKt;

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
}
