/*
 * Hands each new page snapshot of historical backup files to the list adapter.
 */
package app.ui.sheets

import androidx.paging.PagingData
import app.pelledor.adapter.BackupListAdapter

internal suspend fun backupEventHandler(adapter: BackupListAdapter<HistoricalFile>, pagingData: PagingData<HistoricalFile>) {
    adapter.submitData(pagingData)
}
