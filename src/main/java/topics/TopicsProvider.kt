package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import app.pelledor.topics.a_2
import app.pelledor.topics.b_2
import app.pelledor.topics.c_2
import rd.l_2
import v2.g_2

abstract class TopicsProvider(
    val topicsManager: TopicsManager
) : g_2() {

    /**
     * Delegates to the static companion function so Java callers can reach the same logic.
     */
    override suspend fun F(params: a_2): b_2 =
        fetchTopics(this, params)

    companion object {
        @JvmStatic
        suspend fun fetchTopics(surface: TopicsProvider, params: a_2): b_2 {
            val request = surface.buildRequest(params)
            // Suspends until the callback resumes cont; cancelling the coroutine cancels this
            // wait.
            return suspendCancellableCoroutine<GetTopicsResponse> { cont ->
                surface.topicsManager.getTopics(
                    request,
                    j.a_2(8),
                    l_2.l(cont)
                )
            }.let { response: GetTopicsResponse ->
                b_2(response.topics.map { topic ->
                    c_2(
                        topic.topicId,
                        topic.taxonomyVersion,
                        topic.modelVersion
                    )
                })
            }
        }
    }

    /**
     * Open so subclasses can change the request; this default sets only the ads SDK name from
     * request.a().
     */
    open fun buildRequest(request: a_2): GetTopicsRequest = GetTopicsRequest.Builder()
        .setAdsSdkName(request.a())
        .build()
}
