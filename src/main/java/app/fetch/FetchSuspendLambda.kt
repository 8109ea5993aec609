/*
 * Suspend lambda that ignores its scope and returns dependencies.fetcher.getTopics called with the
 * stored params.
 */
package app.fetch

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as FetchParams
import kotlinx.coroutines.CoroutineScope

class FetchSuspendLambda(
    val dependencies: FetchDependencies,
    val params: FetchParams,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = dependencies.fetcher.getTopics(params)
}
