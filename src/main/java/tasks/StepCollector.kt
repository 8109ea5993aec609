/*
 * Sits between an upstream flow and a downstream collector, adding related data to each value
 * before passing it on. Kinds 0 and 1 set each asset's group from a currency lookup, 2 pairs the
 * state with the asset count, and 3 and all other values map the state with LoadItemsAction or
 * ReloadItemsAction. Kind 4 attaches a transaction's labels, and null assets or transactions pass
 * through as null.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import app.util.n0_2
import k1.g3_2
import kotlinx.coroutines.flow.FlowCollector
import app.model.Asset
import app.model.Transaction
import app.query.TransactionReportDao

/**
 * Forwards each value to [collector] after loading its related data; [kind] selects which.
 */
class StepCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: MainViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val asset = value as Asset?
                val result = asset?.apply {
                    group = viewModel.assetDao.observeCurrencyById(currencyId)
                }
                collector.emit(result)
            }

            1 -> {
                val state = value as g3_2<Asset>
                collector.emit(n0_2.Z(state) { asset ->
                    asset.apply {
                        group = viewModel.assetDao.observeCurrencyById(currencyId)
                    }
                })
            }

            2 -> {
                val state = value as g3_2<*>
                // The count is read again on each emit, so each pair carries the count at that
                // moment.
                val total = viewModel.assetDao.countAssets()
                collector.emit(Pair(total, state))
            }

            3 -> {
                val state = value as g3_2<*>
                collector.emit(n0_2.Z(state, LoadItemsAction(viewModel)))
            }

            4 -> {
                val transaction = value as Transaction?
                val result = transaction?.apply {
                    labels = (viewModel.dao as TransactionReportDao).listLabelsForTransaction(id)
                }
                collector.emit(result)
            }

            else -> {
                // Any kind other than 0 to 4 ends here.
                val state = value as g3_2<*>
                collector.emit(n0_2.Z(state, ReloadItemsAction(viewModel)))
            }
        }
    }
}
