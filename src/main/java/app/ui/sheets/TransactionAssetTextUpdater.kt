/*
 * Shows the calculator popup for this sheet, using the asset text held in uiState.
 */
package app.ui.sheets

import app.bindings.TransactionInputHolder
import app.pelledor.ui.bottomsheets.TransactionBottomSheet

internal suspend fun TransactionBottomSheet.updateAssetText(uiState: TransactionInputHolder) {
    TransactionBottomSheet.showCalcPopup(this, uiState.txtAsset)
}
