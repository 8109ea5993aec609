package app.pelledor.coroutines

import app.pelledor.ui.fragments.AccountFragment

internal suspend fun accountFragmentLoadCoroutine(fragment: AccountFragment) {
    // Hands the started coroutine to rd.l_2.w0 with this fragment.
    rd.l_2.w0(fragment) { accountFragmentStartedCoroutine(fragment) }
}
