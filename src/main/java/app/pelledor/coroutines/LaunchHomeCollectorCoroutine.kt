/*
 * Passes the fragment and a block that collects the home summary to rd.l_2.w0.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.HomeFragment

internal suspend fun launchHomeCollectorCoroutine(fragment: HomeFragment) {
    rd.l_2.w0(fragment) {
        collectHomeSummaryCoroutine(fragment)
    }
}
