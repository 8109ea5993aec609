package app.pelledor.utils;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** R8's short name of Room's column lookup, as its callers use it. */
public final class e_2 {
    private e_2() {
    }

    public static int l(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
