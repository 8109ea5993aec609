/*
 * Asks the hosting MainActivity for product details and stores them as planOptions. Under any
 * other host, planOptions becomes null.
 */
package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment

suspend fun ProFragmentBinder2(fragment: ProFragment) {
    val result = (fragment.activity as? MainActivity)?.fetchProductDetails()
    fragment.planOptions = result;
}
