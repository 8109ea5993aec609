/*
 * Wraps the currency screen's loading in the suspend (CoroutineScope) -> Unit shape, with the
 * fragment captured at construction.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.CurrencyFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * CurrencyLoader runs while this fragment's view is started.
 */
class CurrencyLifecycleLauncher(private val fragment: CurrencyFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. repeatOnLifecycle starts a fresh CurrencyLoader each time the view
     * reaches STARTED and cancels it when the view stops.
     */
    override suspend fun invoke(scope: CoroutineScope) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CurrencyLoader(fragment)
    }
    }
}
