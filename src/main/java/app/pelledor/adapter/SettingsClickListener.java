package app.pelledor.adapter;

import android.app.AlarmManager;
import android.content.Context;

import app.pelledor.ui.fragments.ManageFragment;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import utils.AlarmUtilsKt;

/**
 * The reminder dialog's disable button, moved out of the merged ActionLambda (action 7, as
 * invoke()). Target and argument depend on the action, as there.
 */
public final class SettingsClickListener implements Function0<Unit> {
    public final Object target;
    public final Object argument;
    public final int action;

    public SettingsClickListener(int action, Object target, Object argument) {
        this.target = target;
        this.argument = argument;
        this.action = action;
    }

    /** The reminder dialog's disable button: cancels the alarm and clears the reminder. */
    @Override
    public Unit invoke() {
        switch (action) {
            default: {
                LocalDateTime localDateTimeNow = LocalDateTime.now();
                LocalTime localTime = LocalTime.parse((String) target, DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH));
                Intrinsics.checkNotNullExpressionValue(localTime, "parse(this, DateTimeForm\u2026n(TIME_PATTERN, ENGLISH))");
                LocalDateTime schedule = localDateTimeNow.withHour(localTime.getHour()).withMinute(localTime.getMinute()).withSecond(0)
                        .withNano(0);
                // A time already passed today goes to tomorrow
                if (schedule.compareTo(localDateTimeNow) < 0) {
                    schedule = schedule.plusDays(1L);
                }
                ManageFragment manageFragment = (ManageFragment) argument;
                AlarmManager alarmManager = manageFragment.alarmManager;
                if (alarmManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alarmManager");
                    throw null;
                }
                Context contextV = manageFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(schedule, "schedule");
                AlarmUtilsKt.cancelDailyReminder(alarmManager, contextV, schedule.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                manageFragment.getMainViewModel().prefsRepository.editor.putString("daily_reminder", null).apply();
                manageFragment.reminderTime = null;
                manageFragment.updateReminderText();
                return Unit.INSTANCE;
            }
        }
    }
}
