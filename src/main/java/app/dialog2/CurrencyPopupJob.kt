package app.dialog2

import android.view.View

/**
 * Suspend wrapper that opens the currency popup under the anchor.
 */
@JvmSynthetic
internal suspend fun currencyPopupJob(dialog: CurrencyDialog, anchor: View) {
    dialog.showCurrencyPopup(anchor)
}
