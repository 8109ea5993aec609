package c0;

import androidx.core.graphics.ColorUtils;

/** R8's short name of ColorUtils, as its callers use it. */
public final class a_2 {
    private a_2() {
    }

    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
