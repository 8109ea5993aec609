package backups

import app.model.BackupFile
import app.pelledor.ui.bottomsheets.BackupsBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Hands the Drive backup picked on the backups sheet to the account screen, which restores it. */
class DatabaseRestoreCoroutine(private val sheet: BackupsBottomSheet, private val backup: BackupFile,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { sheet.viewModel.events.send(backup) }.startCoroutineUninterceptedOrReturn(completion)
}
