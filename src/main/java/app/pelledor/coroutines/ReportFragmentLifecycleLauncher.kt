package app.pelledor.coroutines

import app.pelledor.ui.fragments.ReportFragment
import lifecycle.ParcelReader

/**
 * ReportCurrencyLoader runs under ParcelReader.collectWhenStarted for this fragment.
 */
suspend fun ReportFragmentLifecycleLauncher(fragment: ReportFragment) {
    ParcelReader.collectWhenStarted(fragment) {
        ReportCurrencyLoader(fragment)
    }
}
