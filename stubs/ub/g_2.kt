// Stand-ins for Ktor's internal CALL_COROUTINE name and KtorCallContextElement (io.ktor.client.engine),
// which the served library keeps internal: the call's coroutine name, and the element that carries
// the call context.
package ub

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName

object g_2 {
    @JvmField
    val a: CoroutineName = CoroutineName("call-context")
}

class h_2(val callContext: CoroutineContext) : AbstractCoroutineContextElement(h_2) {
    companion object Key : CoroutineContext.Key<h_2>
}
