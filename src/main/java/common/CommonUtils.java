/*
 * Static pass-throughs to Kotlin's null checks, view binding's child lookup, state flow creation,
 * the app's snackbar helper and its daily reminder helpers. None keeps state, so the calls may
 * come in any order.
 */
package common;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import app.pelledor.utils.UiHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import utils.AlarmUtilsKt;
import utils.ViewUtilsKt;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Returns null when no view under rootView has the id, so the caller checks before use.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Each call builds a new flow whose current value starts as value.
     */
    public static <T> MutableStateFlow<T> mutableStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * mask is accepted in the callers' default-argument form but not passed on; showMessage gets
     * the anchor exactly as given.
     */
    public static void showSnackbar(View view, String message, View anchor, int mask) {
        UiHelpers.showMessage(view, message, anchor);
    }

    /**
     * Scheduling goes to ViewUtilsKt and cancelling to AlarmUtilsKt; both get the manager, context
     * and trigger time unchanged.
     */
    public static void scheduleAlarm(AlarmManager alarmManager, Context context, long triggerAtMillis) {
        ViewUtilsKt.scheduleDailyReminder(alarmManager, context, triggerAtMillis);
    }

    public static void cancelAlarm(AlarmManager alarmManager, Context context, long triggerAtMillis) {
        AlarmUtilsKt.cancelDailyReminder(alarmManager, context, triggerAtMillis);
    }
}
