/*
 * Wraps sheet.updateAssetText(binding) as a two-argument coroutine block so it can be launched as
 * a suspend lambda. The constructor's completion argument is ignored.
 */
package app.ui.sheets

import app.bindings.TransactionInputHolder
import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The asset button's coroutine block: opens the asset popup under the asset name. */
class SheetButtonJob(
    private val sheet: TransactionBottomSheet,
    private val binding: TransactionInputHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Starts the block in the caller's context without a dispatcher. It returns the result if the
     * block never suspends; otherwise it returns COROUTINE_SUSPENDED and resumes completion later.
     * scope is unused.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { sheet.updateAssetText(binding) }.startCoroutineUninterceptedOrReturn(completion)
}
