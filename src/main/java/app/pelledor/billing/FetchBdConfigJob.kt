/*
 * Fetches a remote JSON config, decodes it as BD and, only when it is active and its identifier,
 * title, message and link are all non-empty, shows it in a dialog on the UI thread. A non-2xx
 * status records a failure event and stops before the body is read. FetchBdConfigJob runs this
 * same work as a function object under the caller's continuation.
 */
package app.pelledor.billing

import android.os.Bundle

import app.pelledor.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.pelledor.data.models.BD
import app.pelledor.data.models.isActive
import app.pelledor.data.models.link

import io.ktor.client.call.body
import io.ktor.client.request.get

internal suspend fun MainActivity.fetchBdConfigJob() {
    val response = httpClient.get("https://config.example/bd.json")
    // Any status outside 200–299, for example 304 or 500, records cause "Code: 500" and returns
    // without decoding.
    if (response.status.value !in 200..299) {
        analytics?.a(Bundle().apply { putString("cause", "Code: ${response.status.value}") }, "bd_load_failed")
        return
    }

    val bd = response.body<BD>()
    analytics?.a(Bundle().apply { putString("cause", "Code: ${response.status.value}") }, "bd_loaded")
    // An inactive config or any empty field ends silently, after the loaded event has already been
    // recorded.
    if (!bd.isActive || bd.identifier.isEmpty() || bd.title.isEmpty() || bd.message.isEmpty() || bd.link.isEmpty()) {
        return
    }

    // runOnUiThread runs the block at once on the UI thread or posts it from elsewhere, so the
    // show event can be recorded before the dialog appears.
    runOnUiThread { showBDDialog(bd) }
    analytics?.a(Bundle().apply { putString("identifier", bd.identifier) }, "bd_mg_show")
}

/** The announcement fetch, as the startup coroutine launches it (fetchBdConfigJob). */
class FetchBdConfigJob(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope is unused; the result is COROUTINE_SUSPENDED while the fetch is suspended,
     * otherwise Unit.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { activity.fetchBdConfigJob() }.startCoroutineUninterceptedOrReturn(completion)
}
