/*
 * Deletes an asset from its screen unless a report still uses it, passing each refusal's message
 * and the binding's root to dc.d0_2.f0. DeleteAssetCoroutine wraps the suspend function as a
 * (CoroutineScope, Continuation) function so it can be started on a given continuation.
 */
package app.pelledor.coroutines

import androidx.navigation.fragment.findNavController
import androidx.room.withTransaction
import app.util.resolveState
import app.pelledor.ui.fragments.AssetFragment
import app.model.Asset
import pro.pelledor.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun deleteAssetCoroutine(fragment: AssetFragment, asset: Asset) {
    val viewModel = fragment.viewModel
    val assetId = fragment.args.assetId

    // Only an exact true blocks the delete; any other result goes on to the transaction.
    if (viewModel.hasReportAsset(assetId) == true) {
        val snackbarLayout = fragment.binding.root
        val message = fragment.getString(R.string.can_not_delete_asset_report)
        dc.d0_2.f0(snackbarLayout, message, null, 6)
    } else {
        // resolveState runs in a Room transaction, so its steps commit or roll back together; a
        // code other than 1, -2 or -1 matches no branch and does nothing.
        val dao = fragment.viewModel.dao
        // 1: deleted, -2: last asset, -1: asset can not be deleted
        when (dao.database.withTransaction { resolveState(dao, asset) }) {
            1 -> fragment.findNavController().navigateUp()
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

/** The delete as the merged ActionLambda's case 4 launches it, in the view's scope. */
class DeleteAssetCoroutine(private val fragment: AssetFragment, private val asset: Asset,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Returns the finished result, or COROUTINE_SUSPENDED while the delete is suspended.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { deleteAssetCoroutine(fragment, asset) }.startCoroutineUninterceptedOrReturn(completion)
}
