package scopes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import coroutines.PatchSink
import kotlinx.coroutines.CoroutineScope

/** kotlinx's CoroutineScope(context) and lifecycle's repeatOnLifecycle under the name the merged helpers call. */
object ParcelReader {
    @JvmStatic
    fun createScope(dispatcher: PatchSink): CoroutineScope = ScopeFactory.create(dispatcher.context)

    /** Runs block while owner is at least started, as the screens' collectors expect. */
    suspend fun collectWith(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
