package app.ui.sheets

import app.pelledor.ui.bottomsheets.TransactionBottomSheet

/**
 * Hands transaction loading to rd.l_2.w0 together with this sheet.
 */
internal suspend fun transactionLoadLauncher(bs: TransactionBottomSheet) {
    rd.l_2.w0(bs) {
        transactionLoader(bs)
    }
}
