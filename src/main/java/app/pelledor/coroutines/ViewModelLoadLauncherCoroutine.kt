/*
 * Feeds the report timeline while its view is at least STARTED. The view model's flow for the
 * fragment's reportId is collected, and each emission is written to reloadTrigger. Leaving STARTED
 * cancels the collection.
 */
package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal suspend fun launchViewModelLoadCoroutine(timelineFragment: ReportTimelineFragment) {
    timelineFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModelLoadLauncherCoroutine(timelineFragment) }
}

internal suspend fun viewModelLoadLauncherCoroutine(timelineFragment: ReportTimelineFragment) {
    val viewModel = timelineFragment.viewModel.value
    // reportId.value is cast to Int, so it must already hold an Int when collection starts.
    val sparseArray = viewModel.observeReport(timelineFragment.reportId.value as Int)
    sparseArray.collectLatest { items -> reportTimelineCollectCoroutine(timelineFragment, items) }
}

/** Each emitted report (its range or filters changed) reloads the timeline. */
internal fun reportTimelineCollectCoroutine(timelineFragment: ReportTimelineFragment, report: Any?) {
    timelineFragment.reloadTrigger.value = report
}
