package app.dialog2

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend wrapper that opens the currency popup under the anchor.
 */
@JvmSynthetic
internal suspend fun currencyPopupJob(dialog: CurrencyDialog, anchor: View) {
    dialog.showCurrencyPopup(anchor)
}

/** The same job as the coroutine body that DialogOnClickListener's kind 0 launches. */
class CurrencyPopupJob(
    private val dialog: CurrencyDialog,
    private val anchor: View,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = currencyPopupJob(dialog, anchor)
}
