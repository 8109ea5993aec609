package flows

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/** Flow's collectLatest with a compiled collector (a SuspendLambda), under the name its callers use. */
suspend fun <T> Flow<T>.collectEach(action: Function2<T, Continuation<Unit>, Any?>) = v2.g_2.o(this, action)
