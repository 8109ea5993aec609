/*
 * Shows the daily reminder notification, then books the next alarm for the same local time on the
 * following day. invoke creates a high-importance channel and builds a notification that opens
 * MainActivity on tap. It then posts it and passes the next trigger time to scheduleDailyReminder,
 * so each firing sets up the following one.
 */
package reminder

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import app.pelledor.MainActivity
import app.pelledor.notifications.DailyReminderReceiver

import utils.scheduleDailyReminder

import pro.pelledor.R

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class DailyReminderNotifier(
    private val context: Context, private val receiver: DailyReminderReceiver, private val triggerTime: Long,
) {

    suspend operator fun invoke() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel and the builder must use the same id, and creating an existing channel again
        // does not add a second one.
        val channelId = "daily_reminder"
        manager.createNotificationChannel(
            NotificationChannel(
                channelId, context.getString(R.string.daily_reminder),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(R.drawable.notification_small)
        builder.setContentTitle(context.getString(R.string.daily_reminder_title))
        builder.setContentText(context.getString(R.string.daily_reminder_text))
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.daily_reminder_text)))
        // SINGLE_TOP reuses a MainActivity that is already on top instead of stacking another.
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        builder.setAutoCancel(true)
        val notification = builder.build()
        // With the fixed id 0, each day's notification replaces the previous one if it is still
        // shown.
        manager.notify(0, notification)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Adding the day to the local date-time keeps the wall-clock time across DST changes: an
        // 08:00 trigger before a 23-hour day yields 08:00 the next day, not 09:00.
        val nextDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(triggerTime), ZoneId.systemDefault())
        // Schedule the next reminder one day after the current trigger time
        alarmManager.scheduleDailyReminder(context, nextDate.plusDays(1).atZone(ZoneId.systemDefault())
            .toInstant().toEpochMilli())
    }
}
