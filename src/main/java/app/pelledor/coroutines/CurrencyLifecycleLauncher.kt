package app.pelledor.coroutines

import app.pelledor.ui.fragments.CurrencyFragment
import lifecycle.ParcelReader

/**
 * CurrencyLoader runs under ParcelReader.collectWhenStarted for this fragment.
 */
suspend fun CurrencyLifecycleLauncher(fragment: CurrencyFragment) {
    ParcelReader.collectWhenStarted(fragment) {
        CurrencyLoader(fragment)
    }
}
