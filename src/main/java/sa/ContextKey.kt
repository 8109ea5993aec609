package sa

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor

/** ContinuationInterceptor's key under its R8 name: finds and removes a context's interceptor. */
@OptIn(ExperimentalStdlibApi::class)
object ContextKey : AbstractCoroutineContextKey<ContinuationInterceptor, ContinuationInterceptor>(
    ContinuationInterceptor, { it as? ContinuationInterceptor }
)
