/*
 * Sets the fragment's planOptions from MainActivity.fetchProductDetails, or to null when l() is
 * not a MainActivity.
 */
package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment

class ProActivityLambda(private val fragment: ProFragment) {

    suspend operator fun invoke() {
        fragment.planOptions = (fragment.l() as? MainActivity)?.fetchProductDetails()
    }
}
