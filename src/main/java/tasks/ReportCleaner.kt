package tasks

import app.pelledor.viewmodels.MainViewModel
import app.util.n0_2
import app.query.CountCall

class ReportCleaner(
    private val assetId: Int,
    private val viewModel: MainViewModel
){
    suspend operator fun invoke() {
        val dao = viewModel.assetDao
        // Runs CountCall for assetId with 0 as its second argument.
        n0_2.Q(
            dao.database,
            CountCall(dao, assetId, 0)
        )
    }
}
