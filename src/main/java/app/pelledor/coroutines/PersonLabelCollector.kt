package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import state.AssetUiState

internal class PersonLabelCollector(
    private val tagRepository: TransactionAdapter,
    private val frag: ReportTimelineFragment
) : suspend (AssetUiState?) -> Unit {
    override suspend fun invoke(value: AssetUiState?) {
        // Account is set before submit, so submit runs with the currency for these transactions.
        tagRepository.account = frag.viewModel.loadReportCurrency(
            frag.transactionsLazy.value
        )
        tagRepository.submit(value)
    }
}
