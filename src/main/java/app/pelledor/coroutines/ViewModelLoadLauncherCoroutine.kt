package app.pelledor.coroutines

import kotlinx.coroutines.flow.collectLatest

internal suspend fun launchViewModelLoadCoroutine(timelineFragment: ReportTimelineFragment) {
    rd.l_2.w0(timelineFragment) { viewModelLoadLauncherCoroutine(timelineFragment) }
}

internal suspend fun viewModelLoadLauncherCoroutine(timelineFragment: ReportTimelineFragment) {
    val viewModel = timelineFragment.viewModel.value
    val sparseArray = viewModel.observeDailyTotalsByReport(timelineFragment.transactionsLazy.value)
    // Newer daily totals cancel an unfinished reportTimelineCollectCoroutine, so only the latest
    // list is shown.
    sparseArray.collectLatest { items -> reportTimelineCollectCoroutine(timelineFragment, items) }
}
