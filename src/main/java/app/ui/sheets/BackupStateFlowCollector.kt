/*
 * Sends every load-state update from the adapter to backupStateCollector for as long as the
 * calling coroutine runs.
 */
package app.ui.sheets

import app.pelledor.adapter.BackupListAdapter
import app.pelledor.ui.bottomsheets.BackupsBottomSheet
import kotlinx.coroutines.flow.collectLatest

internal suspend fun backupStateFlowCollector(adapter: BackupListAdapter<HistoricalFile>, bs: BackupsBottomSheet) {
    // collectLatest cancels a still-running update when a newer state arrives, so only the most
    // recent state reaches the views.
    adapter.loadStateFlow.collectLatest {
        backupStateCollector(bs, adapter, it)
    }
}
