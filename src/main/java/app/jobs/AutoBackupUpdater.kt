package app.jobs

import androidx.work.ExistingPeriodicWorkPolicy
import app.pelledor.viewmodels.MainViewModel
import app.util.scheduleBackup
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** After a change of the automatic backup settings, the backup worker is scheduled again with them. */
class AutoBackupUpdater(private val viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { scheduleBackup(viewModel.context, ExistingPeriodicWorkPolicy.UPDATE, viewModel.prefs) }.startCoroutineUninterceptedOrReturn(completion)
}
