/*
 * Coroutine body that hands the fragment to ParcelReader.collectWith with a block running
 * TagCollector on the adapter's flow. The secondary constructor accepts a continuation and
 * discards it. Callers that pass one therefore get the same object as from the primary
 * constructor.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import scopes.ParcelReader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class TagObserver(
    private val tagRepository: TransactionAdapter,
    private val tagFlowSource: HomeAssetFragment
) : suspend (CoroutineScope) -> Unit {
    // AssetScreenLoader launches it as a coroutine body, with a null completion.
    constructor(tagRepository: TransactionAdapter, tagFlowSource: HomeAssetFragment, completion: Continuation<Any?>?) : this(tagRepository, tagFlowSource)

    /**
     * The scope argument is not used; observe does all the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        ParcelReader.collectWith(tagFlowSource) {
            TagCollector(tagRepository, tagFlowSource).collect()
        }
    }
}
