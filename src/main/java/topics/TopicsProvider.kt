/*
 * Adapts the platform TopicsManager to the androidx topics API. getTopics builds a platform
 * request carrying only the SDK name, waits for the callback-based platform call in a cancellable
 * coroutine, then converts each returned topic into an androidx Topic with the same taxonomy
 * version, model version and id.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as a_2
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as b_2
import androidx.privacysandbox.ads.adservices.topics.Topic as c_2
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon as g_2

abstract class TopicsProvider(
    val topicsManager: TopicsManager
) : g_2(topicsManager) {

    override suspend fun getTopics(params: a_2): b_2 =
        fetchTopics(this, params)

    companion object {
        @JvmStatic
        suspend fun fetchTopics(surface: TopicsProvider, params: a_2): b_2 {
            val request = surface.buildRequest(params)
            // Runnable::run as the executor delivers the callback on whichever thread the platform
            // uses; asOutcomeReceiver resumes with the response or throws the reported error.
            return suspendCancellableCoroutine<GetTopicsResponse> { cont ->
                surface.topicsManager.getTopics(
                    request,
                    Runnable::run,
                    cont.asOutcomeReceiver()
                )
            }.let { response: GetTopicsResponse ->
                b_2(response.topics.map { topic ->
                    c_2(
                        topic.taxonomyVersion,
                        topic.modelVersion,
                        topic.topicId
                    )
                })
            }
        }
    }

    /**
     * Subclasses may override this to set further request fields.
     */
    open fun buildRequest(request: a_2): GetTopicsRequest = GetTopicsRequest.Builder()
        .setAdsSdkName(request.adsSdkName)
        .build()
}
