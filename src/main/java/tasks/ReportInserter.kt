/*
 * Passes the asset's currency id, name, notes, color and id to a DeleteRecordCall, then runs it on
 * the dao's database via n0_2.Q.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import app.model.Asset
import app.query.DeleteRecordCall
import app.util.n0_2

class ReportInserter(
    private val viewModel: MainViewModel,
    private val asset: Asset
) {
    suspend operator fun invoke() {
        val dao = viewModel.dao
        n0_2.Q(
            dao.database,
            DeleteRecordCall(dao, asset.currencyId, asset.name, asset.notes, asset.color, asset.assetId)
        )
    }
}
