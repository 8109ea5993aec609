package app.pelledor.coroutines

import app.pelledor.ui.fragments.ProFragment
import lifecycle.ParcelReader

/**
 * The collector's lifetime is tied to this fragment through ParcelReader.collectWhenStarted.
 */
suspend fun ProFragmentLifecycleLauncher(fragment: ProFragment) {
    ParcelReader.collectWhenStarted(fragment) {
        ProFragmentCollector(fragment)
    }
}
