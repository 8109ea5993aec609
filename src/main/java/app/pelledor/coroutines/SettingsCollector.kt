/*
 * Passes the fragment and a CollectTotalsCoroutine, built with a null second argument, to
 * ParcelReader.collectWith.
 */
package app.pelledor.coroutines

import scopes.ParcelReader

internal class SettingsCollector(
    private val frag: ReportTimelineFragment
) {
    suspend fun collect() {
        ParcelReader.collectWith(
            frag,
            CollectTotalsCoroutine(frag, null)
        )
    }
}
