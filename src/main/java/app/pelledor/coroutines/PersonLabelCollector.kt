/*
 * For each paging emission, first sets the adapter's account to the report currency loaded for the
 * fragment's report id, then submits the value as PagingData of Transaction.
 */
package app.pelledor.coroutines

import androidx.paging.PagingData
import app.model.Account2
import app.model.Transaction
import app.pelledor.adapter.TransactionAdapter

internal class PersonLabelCollector(
    private val tagRepository: TransactionAdapter,
    private val frag: ReportTimelineFragment
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        tagRepository.account = frag.viewModel.value.loadReportCurrency(
            frag.reportId.value as Int
        ) as Account2?
        @Suppress("UNCHECKED_CAST")
        tagRepository.submitData(value as PagingData<Transaction>)
    }
}
