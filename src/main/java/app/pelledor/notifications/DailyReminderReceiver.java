/*
 * Handles the daily reminder broadcast: it ignores other actions and intents without a reminder
 * time (read as -1), and otherwise launches DailyReminderNotifier with that time through
 * CoroutineLauncher.
 */
package app.pelledor.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util3.CoroutineLauncher;

import reminder.DailyReminderNotifier;

public final class DailyReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!"app.pelledor.DAILY_REMINDER".equals(intent.getAction())) return;

        long reminderTime = intent.getLongExtra("reminder_time", -1);
        if (reminderTime != -1)
            CoroutineLauncher.launch(this, new DailyReminderNotifier(context, this, reminderTime));
    }

}
