/*
 * Builds a paged flow of Drive backup files from the view model's repository and submits each
 * snapshot to the list adapter, suspending while it collects.
 */
package app.ui.sheets

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.pelledor.adapter.BackupListAdapter
import app.pelledor.ui.bottomsheets.BackupsBottomSheet
import kotlinx.coroutines.flow.collectLatest

internal suspend fun backupsFlowCollector(bs: BackupsBottomSheet, adapter: BackupListAdapter<HistoricalFile>) {
    val vm = bs.viewModel
    // If the repository is null, no pager is built and the function returns at once, leaving the
    // list empty.
    vm.repository?.let { driveInfo ->
        Pager(PagingConfig(20, enablePlaceholders = false)) {
            DriveSource(driveInfo)
        }.flow.cachedIn(vm.viewModelScope).collectLatest {
            backupEventHandler(adapter, it)
        }
    }
}
