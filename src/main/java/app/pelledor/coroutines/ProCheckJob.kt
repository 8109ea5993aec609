/*
 * When the activity's billing client is ready, it asks the activity to restore purchases with the
 * argument 1000L. Otherwise it shows a something-went-wrong snackbar above the fragment's anchor
 * view. That snackbar's RETRY action is a RetryClickListener built with 2. No check is repeated
 * automatically; only the action starts another attempt.
 */
package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment
import app.support.RetryClickListener
import pro.pelledor.R

class ProCheckJob(
    private val activity: MainActivity,
    private val fragment: ProFragment
) {
    suspend operator fun invoke() {
        if (activity.billingClient.isReady) {
            activity.restorePurchases(1000L)
        } else {
            val snackbar = makeSnackbar(
                -1,
                fragment.binding.root,
                fragment.binding.viewSnackbarAnchor,
                activity.getString(R.string.something_went_wrong)
            )
            snackbar.setAction(activity.getString(R.string.RETRY), RetryClickListener(fragment, 2))
            snackbar.show()
        }
    }
}

/** A snackbar over view, above anchor (dc.d0_2.B), that the caller gives an action and shows. */
internal fun makeSnackbar(duration: Int, view: android.view.View, anchor: android.view.View, message: String) = dc.d0_2.B(duration, view, anchor, message)
