package app.ui.sheets

import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import v2.g_2

internal suspend fun TransactionBottomSheet.collectCalcFlow() {
    // Pairs calcHistory.flow with a TransactionAmountCoroutine bound to this sheet.
    g_2.o(calcHistory.flow, TransactionAmountCoroutine(this))
}
