/*
 * Binds a block to the labels fragment's view lifecycle through repeatOnLifecycle at STARTED. The
 * block involves the fragment and the label adapter. It restarts each time the lifecycle reaches
 * STARTED and is cancelled below that state. The call suspends until the view lifecycle is
 * destroyed.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.LabelAdapter
import app.pelledor.ui.fragments.LabelsFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadLabelsJob(
    private val fragment: LabelsFragment,
    private val labelStore: LabelAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { LabelsLifecycleLauncher(fragment, labelStore) }
    }
}
