// Stand-ins for the suspend lambdas of ads-adservices-java's MeasurementManagerFutures, which that
// library keeps private: app/measurement/MeasurementImpl launches them on Dispatchers.Default, and
// each one makes the call of the library's suspending MeasurementManager.
package app.measurement

import android.net.Uri
import android.view.InputEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RegisterSourceTask(
    val manager: MeasurementImpl,
    val attributionSource: Uri,
    val inputEvent: InputEvent?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        manager.measurementService.registerSource(attributionSource, inputEvent)
}

class MeasurementStatusTask(
    val manager: MeasurementImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int =
        manager.measurementService.getMeasurementApiStatus()
}

class RegisterTriggerTask(
    val manager: MeasurementImpl,
    val trigger: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        manager.measurementService.registerTrigger(trigger)
}
