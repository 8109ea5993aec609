/*
 * Starts collecting the backups page flow for the sheet inside the block that rd.l_2.w0 runs for
 * the sheet.
 */
package app.ui.sheets

import app.pelledor.adapter.BackupListAdapter
import app.pelledor.ui.bottomsheets.BackupsBottomSheet

internal suspend fun backupsFlowLauncher(adapter: BackupListAdapter<HistoricalFile>, bs: BackupsBottomSheet) {
    rd.l_2.w0(bs) {
        backupsFlowCollector(bs, adapter)
    }
}
