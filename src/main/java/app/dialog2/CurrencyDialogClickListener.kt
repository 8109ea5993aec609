package app.dialog2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Clicks of the currency dialog: kind 0 (the currency) opens the currency list under it, any
 * other kind (the positive button) hands the selected currency on and closes the dialog.
 */
class CurrencyDialogClickListener(private val dialog: CurrencyDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (dialog.ctx as LifecycleOwner).lifecycleScope.launch { dialog.showCurrencyPopup(view) }
            else -> {
                dialog.onCurrencySelected.invoke(dialog.selectedCurrency)
                dialog.dismiss()
            }
        }
    }
}
