package utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Cancels the daily reminder's alarm that scheduleDailyReminder armed. The pending intent is
 * matched by action and receiver, so triggerTime (the alarm's time) is not needed to find it.
 */
@Suppress("UNUSED_PARAMETER")
fun AlarmManager.cancelDailyReminder(context: Context, triggerTime: Long) {
    val intent = Intent("app.pelledor.DAILY_REMINDER")
        .setClassName(context, "app.pelledor.notifications.DailyReminderReceiver")
    val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        ?: return
    cancel(pending)
    pending.cancel()
}
