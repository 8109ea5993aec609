/*
 * Static forwards to Kotlin's Intrinsics checks, the ViewBindings lookup and Room's DBUtil query,
 * plus one event builder; none keeps state. Some pairs are the same call under two names:
 * checkExpression and checkNotNullExpressionValue, and checkParameter and checkNotNullParameter.
 */
package runtime;

import android.database.Cursor;
import android.view.View;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws when value is null, naming expression in the message.
     */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static Cursor queryCursor(RoomDatabase database, SupportSQLiteQuery query) {
        // false and null mean no copy of the cursor and no cancellation signal; the caller must
        // close the cursor it gets back.
        return DBUtil.query(database, query, false, null);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The billing client's log event for a failed call: its reason, operation and result. */
    public static Object buildEvent(int reason, int operation, Object result) {
        // The list holds the three values in this order, boxed; Arrays.asList gives a fixed-size
        // list, so adding to it throws.
        return java.util.Arrays.asList(reason, operation, result);
    }
}
