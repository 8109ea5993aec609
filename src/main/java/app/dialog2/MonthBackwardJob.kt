package app.dialog2

import android.view.View

/**
 * Suspend wrapper calling TransferDialog.handleClick with isColor false: picks the receiving asset.
 */
@JvmSynthetic
internal suspend fun monthBackwardJob(owner: TransferDialog, view: View) {
    owner.handleClick(view, false)
}
