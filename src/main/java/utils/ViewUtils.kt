package utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View

/** Sets the height in pixels this view asks of its parent. */
fun View.setHeight(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}

/** Arms the daily reminder's exact alarm at triggerTime (epoch ms); DailyReminderReceiver fires then. */
fun AlarmManager.scheduleDailyReminder(context: Context, triggerTime: Long) {
    val intent = Intent("app.pelledor.DAILY_REMINDER")
        .setClassName(context, "app.pelledor.notifications.DailyReminderReceiver")
        .putExtra("reminder_time", triggerTime)
    val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pending)
}
