package app.pelledor.coroutines

import app.pelledor.ui.fragments.AccountFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun accountFragmentLoadCoroutine(fragment: AccountFragment) {
    // Hands the started coroutine to rd.l_2.w0 with this fragment.
    rd.l_2.w0(fragment) { accountFragmentStartedCoroutine(fragment) }
}

/** While the account screen is started, it handles the view model's events (AccountLoadJob). */
internal suspend fun accountFragmentStartedCoroutine(fragment: AccountFragment) = AccountLoadJob(fragment)()

/** The account screen's event collection, as the screen launches it on its lifecycle scope. */
class AccountFragmentLoadCoroutine(private val fragment: AccountFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { accountFragmentLoadCoroutine(fragment) }.startCoroutineUninterceptedOrReturn(completion)
}
