package app.dialog2

import android.view.View

/**
 * Suspend wrapper calling TransferDialog.handleClick with next set to false.
 */
@JvmSynthetic
internal suspend fun monthBackwardJob(owner: TransferDialog, view: View) {
    TransferDialog.handleClick(owner, view, next = false)
}
