package td;

import kotlin.text.StringsKt;

/** R8's short name of Kotlin's getOrNull on text, as its callers use it. */
public final class j_2 {
    private j_2() {
    }

    public static Character o1(int index, CharSequence text) {
        return StringsKt.getOrNull(text, index);
    }

    public static char n1(CharSequence text) {
        return StringsKt.first(text);
    }
}
