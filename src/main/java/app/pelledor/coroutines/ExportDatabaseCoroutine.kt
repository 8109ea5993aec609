/*
 * Copies the file named pelledor_encrypted to the given Uri and reports the outcome through
 * backupDatabase, true only after the copy returns. LocalBackupJob wraps the function so it can be
 * started on a given continuation.
 */
package app.pelledor.coroutines

import android.net.Uri
import app.pelledor.ui.fragments.AccountFragment
import x8.b_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun exportDatabaseCoroutine(fragment: AccountFragment, uri: Uri) {
    try {
        val outputStream = fragment.V().contentResolver.openOutputStream(uri)
        // openOutputStream may return null; that counts as a failed backup, and transformFile is
        // not called.
        if (outputStream == null) {
            fragment.backupDatabase(false)
        } else {
            AccountFragment.transformFile(fragment, 1)
            val inputStream = fragment.fileInput("pelledor_encrypted")
            AccountFragment.copyStream(inputStream, outputStream)
            fragment.backupDatabase(true)
        }
    } catch (e: Throwable) {
        fragment.backupDatabase(false)
        b_2.n().a(e)
    }
}

/** The local backup to the picked file, as the account screen launches it (exportDatabaseCoroutine). */
class LocalBackupJob(private val fragment: AccountFragment, private val uri: Uri, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { exportDatabaseCoroutine(fragment, uri) }.startCoroutineUninterceptedOrReturn(completion)
}

