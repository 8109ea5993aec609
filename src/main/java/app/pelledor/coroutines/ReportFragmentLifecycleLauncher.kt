package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.pelledor.ui.fragments.ReportFragment

/**
 * ReportCurrencyLoader runs while the fragment's view is started.
 */
suspend fun ReportFragmentLifecycleLauncher(fragment: ReportFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ReportCurrencyLoader(fragment)
    }
}
