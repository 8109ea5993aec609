/*
 * Binds report collection to the fragment's view lifecycle. Each time the view reaches STARTED a
 * fresh ReportCollector runs, and that run is cancelled when the view falls below STARTED.
 */
package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.pelledor.adapter.TransactionAdapter

internal class ReportFlowStarter(
    private val tagRepository: TransactionAdapter,
    private val frag: ReportTimelineFragment
) {
    suspend fun start() {
        // Collection runs while the fragment's view is started.
        frag.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ReportCollector(tagRepository, frag).collect()
        }
    }
}
