package rd

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** R8's short names of fragment-ktx's createViewModelLazy, activity-ktx's addCallback, lifecycle's repeatOnLifecycle and the coroutines' CoroutineScope, as their callers use them. */
object l_2 {
    @JvmStatic
    fun b(context: kotlin.coroutines.CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun j(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
        dispatcher.addCallback(owner, true, onBackPressed)

    /** Fragment-ktx's createViewModelLazy: the view model of storeProducer's store, made by factoryProducer's factory. */
    @JvmStatic
    fun <VM : ViewModel> T(fragment: Fragment, viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore,
                           factoryProducer: (() -> ViewModelProvider.Factory)?): ViewModelLazy<VM> =
        ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { fragment.defaultViewModelProviderFactory },
            { fragment.defaultViewModelCreationExtras })

    /** Runs block each time owner is started, cancelling it when owner stops. */
    @JvmStatic
    suspend fun w0(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

    /** The same, called with its block and continuation as a compiled coroutine calls it. */
    @JvmStatic
    @JvmName("w0Continued")
    fun w0(owner: LifecycleOwner, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, completion: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return suspend { w0(owner, body) }.startCoroutineUninterceptedOrReturn(completion)
    }
}
