package td;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/** R8's short names of Kotlin's text functions, as its callers use them. */
public final class i_2 {
    private i_2() {
    }

    public static boolean O0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String f1(CharSequence text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    public static String g1(String text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    public static boolean e1(CharSequence text, char prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
