/*
 * Runs a CurrenciesLoader as a coroutine body while the fragment's view lifecycle is at least
 * STARTED; repeatOnLifecycle cancels the load when the view stops and starts a fresh one when it
 * starts again.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.CurrencyAdapter
import app.pelledor.ui.fragments.CurrenciesFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class CurrenciesObserver(
    private val frag: CurrenciesFragment,
    private val repo: CurrencyAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; observe does all the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        frag.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CurrenciesLoader(frag, repo).load()
        }
    }
}
