package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import scopes.ParcelReader

internal class TagObserver(
    private val tagRepository: TransactionAdapter,
    private val tagFlowSource: HomeAssetFragment
) {
    suspend fun observe() {
        // tagFlowSource is both the collection scope and the source given to TagCollector.
        ParcelReader.collectWith(tagFlowSource) {
            TagCollector(tagRepository, tagFlowSource).collect()
        }
    }
}
