package app.common

import androidx.lifecycle.lifecycleScope
import app.dialog2.WaitingDialog
import app.model.BackupFile
import app.pelledor.coroutines.AccountDownloadContinuation
import app.pelledor.ui.fragments.AccountFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.pelledor.R
import kotlinx.coroutines.flow.FlowCollector

/** What the backup options sheet asks the account screen to do: Drive or a local file, backup or restore. */
data class BackupChoice(val drive: Boolean, val restore: Boolean)

/**
 * Collects the view model's events for the account screen (id 2): a BackupChoice starts the
 * backup or restore it names, a BackupFile picked on the backups sheet is restored from Drive.
 */
class AccountCollector(private val fragment: AccountFragment, @Suppress("unused") private val id: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is BackupFile) {
            val helper = fragment.driveService ?: return fragment.showSnackbar(R.string.something_went_wrong)
            fragment.progressDialog.setMessage(fragment.getString(R.string.restore_backup_in_progress))
            WaitingDialog.scheduleHide(fragment.progressDialog)
            // The download, then the decryption, check and copy, report to the screen's Drive results.
            fragment.viewLifecycleOwner.lifecycleScope.launch(block = AccountDownloadContinuation(fragment, helper, value.fileId, null)
                as suspend CoroutineScope.() -> Unit)
            return
        }
        val choice = value as? BackupChoice ?: return
        when {
            choice.drive && choice.restore -> AccountFragment.showBackupsSheet(fragment)
            choice.drive -> AccountFragment.startBackup(fragment)
            choice.restore -> AccountFragment.launchOpenBackup(fragment)
            else -> AccountFragment.launchCreateBackup(fragment)
        }
    }
}
