package cursors;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
