package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment

internal suspend fun proFragmentLaunchCoroutine(activity: MainActivity, fragment: ProFragment) {
    // rd.l_2.w0 receives the activity here, not the fragment.
    rd.l_2.w0(activity) { proFragmentPurchaseCoroutine(activity, fragment) }
}
