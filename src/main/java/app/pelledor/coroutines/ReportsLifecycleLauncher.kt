/*
 * Starts ReportsLoader for the fragment through ParcelReader.collectWhenStarted.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.ReportAdapter
import app.pelledor.ui.fragments.ReportsFragment
import lifecycle.ParcelReader

suspend fun ReportsLifecycleLauncher(adapter: ReportAdapter, fragment: ReportsFragment) {
    ParcelReader.collectWhenStarted(fragment) {
        ReportsLoader(adapter, fragment)
    }
}
