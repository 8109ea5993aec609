/*
 * Builds the summary flow, requested with true, and a HomeSummaryCollector, then passes both to
 * v2.g_2.o.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.HomeFragment

internal suspend fun collectHomeSummaryCoroutine(fragment: HomeFragment) {
    val summaryFlow = fragment.getViewModel().summaryFlow(true)
    val collector = HomeSummaryCollector(fragment, null)

    v2.g_2.o(summaryFlow, collector)
}
