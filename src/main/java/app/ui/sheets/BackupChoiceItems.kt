package app.ui.sheets

import app.common.BackupChoice
import app.pelledor.ui.bottomsheets.BackupOptionsBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The options sheet's Google Drive choice, sent to the account screen for the sheet's direction. */
class DelayedWorkItem(private val sheet: BackupOptionsBottomSheet, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { sheet.i0().events.send(BackupChoice(true, sheet.args.isRestore)) }.startCoroutineUninterceptedOrReturn(completion)
}

/** The options sheet's local-file choice, sent to the account screen for the sheet's direction. */
class RestoreBackupWorkItem(private val sheet: BackupOptionsBottomSheet, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { sheet.i0().events.send(BackupChoice(false, sheet.args.isRestore)) }.startCoroutineUninterceptedOrReturn(completion)
}

/** The backups sheet's list item and its Drive paging source, under the names its helpers use. */
typealias HistoricalFile = Any
internal typealias DriveSource = app.transactions.DriveFileLoader
