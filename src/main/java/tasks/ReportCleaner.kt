package tasks

import app.pelledor.viewmodels.MainViewModel
import androidx.room.CoroutinesRoom
import app.query.CountCall

class ReportCleaner(
    private val assetId: Int,
    private val viewModel: MainViewModel
){
    suspend operator fun invoke() {
        val dao = viewModel.dao
        // Runs CountCall for assetId with 0 as its second argument.
        CoroutinesRoom.execute(
            dao.database,
            true,
            CountCall(dao, assetId, 0)
        )
    }
}
