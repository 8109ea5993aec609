/*
 * Collects calculator history results; a newer value cancels TransactionAmountCoroutine's
 * unfinished handling of the previous one.
 */
package app.ui.sheets

import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TransactionBottomSheet.collectCalcFlow() {
    calcHistory.result.collectLatest(TransactionAmountCoroutine(this, null) as suspend (Any?) -> Unit)
}
