package dc;

import android.database.Cursor;
import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;
import app.pelledor.utils.UiHelpers;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import utils.ViewUtilsKt;

/**
 * R8's merge of several static helper classes, under the short names its callers use: each member
 * hands on to the library's call or to the app's helper that it stands for.
 */
public final class d0_2 {
    private d0_2() {
    }

    public static void k(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static <T extends View> T v(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static Cursor T(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static IntRange q0(int from, int until) {
        return RangesKt.until(from, until);
    }

    /** Shows a snackbar; mask is the Kotlin default-argument mask, the anchor alone decides. */
    public static void f0(View view, String message, View anchor, int mask) {
        UiHelpers.showMessage(view, message, anchor);
    }

    public static void M(NavController navController, int fromDestinationId, NavDirections directions) {
        UiHelpers.navigate(navController, fromDestinationId, directions);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void i0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Sets the view's height (a status bar placeholder's, a sheet frame's). */
    public static void e0(View view, int height) {
        ViewUtilsKt.setHeight(view, height);
    }

    /** A snackbar over view, above anchor, that the caller gives an action and shows. */
    public static Snackbar B(int duration, View view, View anchor, String message) {
        return Snackbar.make(view, message, duration).setAnchorView(anchor);
    }

    /** Hides the soft keyboard from view's window (the app's keyboard helper). */
    public static void H(View view) {
        UiHelpers.hideKeyboard(view);
    }

    /** Play Billing's log event for a failed call: its reason, operation and result. */
    public static Object u0(int reason, int operation, Object result) {
        return runtime.Checks.buildEvent(reason, operation, result);
    }
}
