package app.dialog2

import android.view.View

/**
 * Suspend wrapper calling TransferDialog.handleClick with isColor true: picks the sending asset.
 */
@JvmSynthetic
internal suspend fun monthForwardJob(owner: TransferDialog, view: View) {
    owner.handleClick(view, true)
}
