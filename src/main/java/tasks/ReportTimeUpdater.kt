package tasks

import app.pelledor.viewmodels.MainViewModel
import app.util.n0_2
import app.query.UpdateCountCall
import app.pelledor.utils.AppUtils

class ReportTimeUpdater(
    private val viewModel: MainViewModel,
    private val timestamp: Long,
    private val assetId: Int
){
    /**
     * The widget refresh follows the update call; an exception from n0_2.Q skips it.
     */
    suspend operator fun invoke() {
        val dao = viewModel.assetDao
        n0_2.Q(
            dao.database,
            UpdateCountCall(dao, assetId, 0, timestamp)
        )
        AppUtils.refreshWidget(viewModel.prefs, viewModel.context)
    }
}
