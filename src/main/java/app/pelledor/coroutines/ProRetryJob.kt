/*
 * Retries buying the plan that mode selects. It reloads plan prices on the IO dispatcher while the
 * fragment's selectedCountState reads 1, then writes the three formatted prices into the labels.
 * It then starts the billing flow for the offer matching mode 1, 2 or 3. If the plan options are
 * still null, it shows an error snackbar whose RETRY action is a ProClickListener for the same
 * mode.
 */
package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.pelledor.R

class ProRetryJob(
    private val mode: Int,
    private val activity: MainActivity,
    private val fragment: ProFragment
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.value.selectedCountState
        // The state is 1 while the plan prices load and back to 0 afterwards, even on failure.
        try {
            flow.value = 1
            withContext(Dispatchers.IO) { ProRetryBlock(fragment).invoke() }
            // This runs after withContext returns, back on the caller's context, so the views are
            // written off the IO dispatcher.
            fragment.binding.apply {
                // The first and second options are subscriptions, each showing the first pricing
                // phase of its first offer. The third is a one-time purchase. A null anywhere in
                // the chain sets a null text.
                label3.text = fragment.planOptions?.first?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                label7.text = fragment.planOptions?.second?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                label4.text = fragment.planOptions?.third?.oneTimePurchaseOfferDetails?.formattedPrice
            }
        } finally {
            flow.value = 0
        }
        // The options are read again after the finally block, so a load that left them null goes
        // to the snackbar branch.
        val options = fragment.planOptions
        if (options != null) {
            // Any mode outside 1..3 throws IllegalStateException, and it does so after the prices
            // have already been shown.
            val planOffer = when (mode) {
                1 -> options.first
                2 -> options.second
                3 -> options.third
                else -> throw IllegalStateException()
            }
            activity.launchBillingFlow(planOffer)
        } else {
            val snackbar = makeSnackbar(
                -1,
                fragment.binding.root,
                fragment.binding.viewSnackbarAnchor,
                activity.getString(R.string.something_went_wrong)
            )
            snackbar.setAction(activity.getString(R.string.RETRY), ProClickListener(mode, 0, fragment))
            snackbar.show()
        }
    }
}

/** The plan prices, loaded again before a retried purchase (ProActivityLambda). */
class ProRetryBlock(private val fragment: ProFragment) {
    suspend operator fun invoke() = ProActivityLambda(fragment)()
}
