package tasks

import app.pelledor.viewmodels.MainViewModel
import androidx.room.CoroutinesRoom
import app.model.Asset
import app.query.DeleteRecordCall

class ReportInserter(
    private val viewModel: MainViewModel,
    private val asset: Asset
) {
    /**
     * The asset's currency, name, notes, color and id go to DeleteRecordCall in this order.
     */
    suspend operator fun invoke() {
        val dao = viewModel.dao
        CoroutinesRoom.execute(
            dao.database, true,
            DeleteRecordCall(dao, asset.currencyId, asset.name, asset.notes, asset.color, asset.assetId)
        )
    }
}
