package flows

import androidx.paging.PagingSource
import app.model.PatchSink
import app.model.Transaction
import app.pelledor.viewmodels.MainViewModel
import app.transactions.TransactionsRangeLoader

/**
 * Id-switch PagingSource factory. Kind 1: the transactions of the view model's report in its
 * range, kept as syncJob so a change to the transactions can invalidate it.
 */
class LoaderFactory(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : () -> PagingSource<PatchSink, Transaction> {
    override fun invoke(): PagingSource<PatchSink, Transaction> = when (kind) {
        else -> TransactionsRangeLoader(viewModel.database, viewModel.report, viewModel.getWeekStart())
            .also { viewModel.syncJob = it }
    }
}
