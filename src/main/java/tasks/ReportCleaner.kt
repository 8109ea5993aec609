/*
 * Builds a CountCall for the given asset id, with 0 as its third argument, and passes it to
 * n0_2.Q.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import app.query.CountCall
import app.util.n0_2

class ReportCleaner(
    private val assetId: Int,
    private val viewModel: MainViewModel
){
    suspend operator fun invoke() {
        val dao = viewModel.dao
        n0_2.Q(
            dao.database,
            CountCall(dao, assetId, 0)
        )
    }
}
