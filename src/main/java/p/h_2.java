package p;

import androidx.room.util.StringUtil;

/** R8's outline of Room's query builder start, as its callers use it. */
public final class h_2 {
    private h_2() {
    }

    public static StringBuilder b(String text) {
        return StringUtil.newStringBuilder().append(text);
    }
}
