/*
 * Starts load-state collection for the backups sheet inside the block that rd.l_2.w0 runs for the
 * sheet.
 */
package app.ui.sheets

import app.pelledor.adapter.BackupListAdapter
import app.pelledor.ui.bottomsheets.BackupsBottomSheet

internal suspend fun backupStateLauncher(adapter: BackupListAdapter<HistoricalFile>, bs: BackupsBottomSheet) {
    rd.l_2.w0(bs) {
        backupStateFlowCollector(adapter, bs)
    }
}
