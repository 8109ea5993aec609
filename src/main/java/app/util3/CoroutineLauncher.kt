package app.util3

import android.content.BroadcastReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import reminder.DailyReminderNotifier

/** Runs a receiver's work in a coroutine, keeping the broadcast alive (goAsync) until it ends. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(receiver: BroadcastReceiver, notifier: DailyReminderNotifier) {
        // goAsync is null when onReceive is called outside a broadcast.
        val pending = receiver.goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                notifier()
            } finally {
                pending?.finish()
            }
        }
    }
}
