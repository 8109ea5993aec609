package app.ui.sheets

import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import rd.l_2

internal suspend fun TransactionBottomSheet.launchTransactionFlow() {
    // collectCalcFlow is passed to l_2.w0 as a lambda, not called here.
    l_2.w0(this) { collectCalcFlow() }
}
