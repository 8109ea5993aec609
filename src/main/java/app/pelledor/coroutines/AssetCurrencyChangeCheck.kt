/*
 * Applies a newly picked account's currency to the asset being edited, or refuses the change. A
 * new asset takes the account's currency and group at once, and the views are filled again. An
 * existing asset keeps its currency if a report uses it or if the two currencies' precisions
 * differ; otherwise it changes only after the user confirms.
 */
package app.pelledor.coroutines

import android.text.SpannedString
import app.pelledor.ui.fragments.AssetFragment
import app.dialog2.ConfirmationDialog
import app.model.Account2
import pro.pelledor.R
import dc.d0_2

suspend fun AssetCurrencyChangeCheck(fragment: AssetFragment, account: Account2) {
    if (fragment.args.isNew) {
        fragment.originalAsset?.currencyId = account.currencyId
        fragment.originalAsset?.group = account
        fragment.populateViews()
    } else {
        // With no originalAsset or no group, the function returns and nothing changes.
        val oldCurrency = fragment.originalAsset?.group ?: return
        // Picking an account in the same currency returns early, so no message and no dialog.
        if (fragment.originalAsset!!.currencyId == account.currencyId) {
            return
        }
        val viewModel = fragment.viewModel
        // Comparing with true turns a null answer into false, so an unknown usage counts as
        // unused.
        val assetUsed = viewModel.hasReportAsset(fragment.args.assetId) == true
        when {
            assetUsed -> {
                d0_2.f0(
                    fragment.binding.root,
                    fragment.getString(R.string.asset_used_in_report),
                    null,
                    6
                )
            }

            oldCurrency.precision != account.precision -> {

                d0_2.f0(
                    fragment.binding.root,
                    fragment.getString(R.string.asset_diff_precision),
                    null,
                    6
                )
            }

            else -> {
                ConfirmationDialog(
                    fragment.requireContext(), fragment.getString(
                        R.string.change_currency
                    ), SpannedString.valueOf(fragment.getString(R.string.change_currency_warning)),
                    fragment.getString(R.string.change), null, false, null, {
                    // Runs only on confirmation, repeating the new-asset branch's three steps.
                    fragment.originalAsset?.currencyId = account.currencyId
                    fragment.originalAsset?.group = account
                    fragment.populateViews()
                }, 16
                ).show()
            }
        }
    }
}
