/*
 * Runs an UpdateCountCall for one asset with the given timestamp, then refreshes the widget from
 * the view model's prefs and context. The class can also be called as a two-argument function,
 * which lets a launcher start it with a scope and a completion.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import app.util.n0_2
import app.query.UpdateCountCall
import app.pelledor.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ReportTimeUpdater(
    private val viewModel: MainViewModel,
    private val timestamp: Long,
    private val assetId: Int
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** As the adjust action launches it, with the launch's completion (unused). */
    constructor(viewModel: MainViewModel, timestamp: Long, assetId: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, timestamp, assetId)

    /**
     * The scope is ignored; the wrapped suspend call starts on the caller's thread and returns
     * either its result or the suspension marker, with completion resuming later.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        val dao = viewModel.assetDao
        n0_2.Q(
            dao.database,
            UpdateCountCall(dao, assetId, 0, timestamp)
        )
        // This runs only after n0_2.Q returns, so the widget refresh follows the update call.
        AppUtils.refreshWidget(viewModel.prefs, viewModel.context)
    }
}
