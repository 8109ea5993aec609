package app.actions

import app.model.Asset
import app.pelledor.ui.bottomsheets.TransactionBottomSheet

/**
 * Confirmed move of an existing transaction to another asset (kind 2): the transaction takes the
 * picked asset, and when the currency changes the calculator starts over.
 */
class AssetChangeAction(
    private val sheet: TransactionBottomSheet,
    private val asset: Asset,
    private val previousCurrencyId: Int?,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        sheet.transaction?.assetId = asset.assetId
        sheet.account = asset
        sheet.refreshViews()
        if (previousCurrencyId != asset.group?.currencyId) sheet.calcHistory.clear()
    }
}
