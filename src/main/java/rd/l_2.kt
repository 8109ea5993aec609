package rd

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** R8's short names of activity-ktx's addCallback and lifecycle's repeatOnLifecycle, as its callers use them. */
object l_2 {
    @JvmStatic
    fun j(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
        dispatcher.addCallback(owner, true, onBackPressed)

    /** Runs block each time owner is started, cancelling it when owner stops. */
    @JvmStatic
    suspend fun w0(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
