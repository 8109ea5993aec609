/*
 * Handles taps on the filter sheet's buttons. Action 0 checks the chosen assets and labels, saves
 * them through SaveFilterCoroutine only if one of the three selections differs from the stored
 * filters, and then closes the sheet. Any other action just closes the sheet. All state is read
 * from the FiltersBottomSheet passed in, as it stands at the moment of the tap.
 */
package app.ui.sheets

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.model.AssetSummary
import common.Checks.showSnackbar
import tasks.SaveFilterCoroutine
import app.pelledor.ui.bottomsheets.FiltersBottomSheet
import kotlinx.coroutines.launch
import pro.pelledor.R

class FiltersApplyClickListener(
    private val sheet: FiltersBottomSheet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // save selected filters to view model
                val assets = sheet.assetItems
                // An empty asset list blocks applying. A snackbar anchored to firstView is shown,
                // and the sheet stays open.
                if (assets.isEmpty()) {
                    showSnackbar(
                        sheet.binding.root,
                        sheet.getString(R.string.error_filter_no_asset),
                        sheet.binding.firstView,
                        4
                    )
                } else {
                    val labelsIncl = sheet.labelInclItems
                    // Having no included labels is allowed only when includeAllOption is on.
                    // Otherwise the same kind of snackbar is shown.
                    if (labelsIncl.isEmpty() && sheet.includeAllOption.not()) {
                        showSnackbar(
                            sheet.binding.root,
                            sheet.getString(R.string.error_filter_no_label),
                            sheet.binding.firstView,
                            4
                        )
                    } else {
                        // apply only when every asset shares the first asset's currency
                        val firstAsset = assets[0] as AssetSummary
                        // If any asset's currency differs from the first asset's, nothing is saved
                        // and the sheet stays open with no message. Reading assets[0] here works
                        // because the list was already checked to be non-empty.
                        if (assets.none { asset ->
                                (asset as AssetSummary).currencyId != firstAsset.currencyId
                            }) {
                            val assetsSet2 = assets.toSet()
                            val labelsInclSet2 = labelsIncl.toSet()
                            val labelsExclSet2 = sheet.labelExclItems.toSet()
                            // Comparing as sets ignores order and duplicates, so [A, B] against a
                            // stored [B, A] counts as unchanged and does not trigger a save.
                            val assetSetChanged = assetsSet2 != sheet.assetFilters.toSet()
                            val labelsInclSetChanged = labelsInclSet2 != sheet.labelInclFilters.toSet()
                            val labelsExclSetChanged = labelsExclSet2 != sheet.labelExclFilters.toSet()

                            if (assetSetChanged || labelsInclSetChanged || labelsExclSetChanged) {
                                val mainViewModel = sheet.mainViewModel
                                // Launched in viewModelScope rather than the sheet's scope, so the
                                // save keeps running after navigateUp removes the sheet. Each new
                                // set is passed along with its changed flag.
                                mainViewModel.viewModelScope.launch(
                                    block = SaveFilterCoroutine(
                                        txnViewModel = mainViewModel,
                                        reportIdNew = sheet.args.reportId,
                                        fromMillisNew = sheet.args.rangeStart,
                                        toMillisNew = sheet.args.rangeEnd,
                                        includeAllNew = sheet.includeAllOption,
                                        assetsSetNew = assetsSet2,
                                        assetsSetChanged = assetSetChanged,
                                        labelsInclSetNew = labelsInclSet2,
                                        labelsInclSetChanged = labelsInclSetChanged,
                                        labelsExclSetNew = labelsExclSet2,
                                        labelsExclSetChanged = labelsExclSetChanged
                                    )
                                )
                            }

                            // Closes the sheet whether or not anything was saved.
                            sheet.findNavController().navigateUp()
                        }
                    }
                }
            }
            else -> {
                // close the bottom sheet
                sheet.findNavController().navigateUp()
            }
        }
    }
}
