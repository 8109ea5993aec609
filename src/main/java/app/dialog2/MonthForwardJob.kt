package app.dialog2

import android.view.View

/**
 * Suspend wrapper calling TransferDialog.handleClick with next set to true.
 */
@JvmSynthetic
internal suspend fun monthForwardJob(owner: TransferDialog, view: View) {
    TransferDialog.handleClick(owner, view, next = true)
}
