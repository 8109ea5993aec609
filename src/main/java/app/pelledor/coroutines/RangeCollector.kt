package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import flows.collectEach
import flows.mapState
import tasks.AccumulateRangeAction

internal class RangeCollector(
    private val tagRepository: TransactionAdapter,
    private val home: HomeAssetFragment
) {
    suspend fun collect() {
        // Each range value is mapped with the view model and the asset id, then EmitCollector
        // submits it unchanged.
        home.rangeFlow
            .mapState(
                AccumulateRangeAction(
                    null,
                    home.viewModel,
                    home.assetId,
                    1
                )
            )
            .collectEach(
                EmitCollector(tagRepository)
            )
    }
}
