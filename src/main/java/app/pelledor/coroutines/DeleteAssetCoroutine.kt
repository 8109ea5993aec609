package app.pelledor.coroutines

import app.pelledor.data.DeleteAssetTask
import app.pelledor.ui.fragments.AssetFragment
import app.model.Asset
import pro.pelledor.R

internal suspend fun deleteAssetCoroutine(fragment: AssetFragment, asset: Asset) {
    val viewModel = fragment.viewModel
    val assetId = fragment.getArgs().assetId

    // An asset used by a report is refused before any delete task runs.
    if (viewModel.hasReportAsset(assetId)) {
        val snackbarLayout = fragment.binding.root
        val message = fragment.getString(R.string.can_not_delete_asset_report)
        dc.d0_2.f0(snackbarLayout, message, null, 6)
    } else {
        val dao = fragment.viewModel.dao
        // 1: deleted, -2: last asset, -1: asset can not be deleted
        when (v2.g_2.W(dao.database, DeleteAssetTask(1, dao, asset))) {
            // Only a successful delete leaves the screen; both failures keep it open with a
            // message.
            1 -> vd.a0_2.h(fragment).n()
            -2 -> {
                val snackbarLayout = fragment.binding.root
                val message = fragment.getString(R.string.can_not_delete_last_asset)
                dc.d0_2.f0(snackbarLayout, message, null, 6)
            }
            -1 -> {
                val snackbarLayout = fragment.binding.root
                val message = fragment.getString(R.string.can_not_delete_asset)
                dc.d0_2.f0(snackbarLayout, message, null, 6)
            }
        }
    }
}
