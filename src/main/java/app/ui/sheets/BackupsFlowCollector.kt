package app.ui.sheets

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.pelledor.adapter.BackupListAdapter
import app.pelledor.ui.bottomsheets.BackupsBottomSheet
import kotlinx.coroutines.flow.collectLatest

internal suspend fun backupsFlowCollector(bs: BackupsBottomSheet, adapter: BackupListAdapter<HistoricalFile>) {
    val vm = bs.viewModel
    // With no repository, nothing is paged and the function returns at once.
    vm.repository?.let { driveInfo ->
        Pager(k1.e3_2(0, 58)) {
            DriveSource(driveInfo)
        }.flow.cachedIn(vm.viewModelScope).collectLatest {
            backupEventHandler(adapter, it)
        }
    }
}
