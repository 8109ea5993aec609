/*
 * Restores the local database from a file the user picked. The picked content is copied to a
 * staging file and transformed, then checked, and only then copied over the live database file.
 * Each path reports its outcome through restoreDatabase, with true only after the checked copy is
 * written. DatabaseBackupCoroutine starts this suspend function as the block a scope launches.
 */
package app.pelledor.coroutines

import android.net.Uri
import app.pelledor.ui.fragments.AccountFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun databaseBackupCoroutine(fragment: AccountFragment, uri: Uri) {
    try {
        val resolver = fragment.requireContext().contentResolver
        val input = resolver.openInputStream(uri)
        // A null stream from the resolver counts as a failed restore, and no file is touched.
        if (input == null) {
            fragment.restoreDatabase(false)
            return
        }
        AccountFragment.copyStream(input, fragment.openOutputFile("pelledor_encrypted"))
        AccountFragment.transformFile(fragment, 2)
        // The live "pelledor" file is overwritten only after the check passes; a failed check
        // leaves it untouched.
        if (AccountFragment.isBackupDatabaseValid(fragment)) {
            AccountFragment.copyStream(fragment.openInputFile("pelledor_decrypted"), fragment.openOutputFile("pelledor"))
            fragment.restoreDatabase(true)
        } else {
            fragment.restoreDatabase(false)
        }
    } catch (t: Throwable) {
        // Any throwable, including one from the copies or the check, counts as a failed restore
        // and is then passed to x8.b_2.n().a.
        fragment.restoreDatabase(false)
        x8.b_2.n().a(t)
    }
}

/** The local restore from the picked file, as the confirmation launches it (databaseBackupCoroutine). */
class DatabaseBackupCoroutine(private val fragment: AccountFragment, private val uri: Uri, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { databaseBackupCoroutine(fragment, uri) }.startCoroutineUninterceptedOrReturn(completion)
}
