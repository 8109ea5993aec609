/*
 * Suspend lambda that ignores its scope and forwards a click on view to dialog.handleClick.
 */
package app.dialog2

import android.view.View
import kotlinx.coroutines.CoroutineScope

class AdjustClickLambda(
    val dialog: AdjustDialog,
    val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.handleClick(view)
    }
}
