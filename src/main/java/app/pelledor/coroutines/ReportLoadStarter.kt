/*
 * While the fragment's view is at least STARTED, observes the report for args.reportId and passes
 * each emission to a new ReportDataCollector. repeatOnLifecycle cancels collection on STOP and
 * restarts it on the next START.
 */
package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.pelledor.ui.fragments.ReportFragment
import kotlinx.coroutines.flow.collectLatest

class ReportLoadStarter(private val fragment: ReportFragment) {

    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.mainViewModel.observeReport(fragment.args.reportId).collectLatest {
                ReportDataCollector(fragment, null).invoke(it, null)
            }
        }
    }
}
