package rd

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** lifecycle's repeatOnLifecycle at STARTED, as an extension under R8's short name (l_2.w0). */
suspend fun LifecycleOwner.w0(block: suspend CoroutineScope.() -> Unit) = l_2.w0(this, block)
