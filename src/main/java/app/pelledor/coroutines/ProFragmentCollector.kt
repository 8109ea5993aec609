/*
 * Passes each value that BalanceService.collect delivers from the view model's selectedCountState
 * to fragmentLoadingLambda.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.ProFragment
import flows.BalanceService

suspend fun ProFragmentCollector(fragment: ProFragment) {
    val binding = fragment.viewModel.value
    BalanceService.collect(binding.selectedCountState) {
        fragment.fragmentLoadingLambda(it)
    }
}
