package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment
import rd.l_2
import v2.g_2

class ProStateStarter(
    private val activity: MainActivity,
    private val fragment: ProFragment
) {

    suspend operator fun invoke() {
        // The activity, not the fragment, is passed to l_2.w0; purchase state still goes to the
        // fragment.
        l_2.w0(activity) {
            g_2.o(
                activity.purchaseStateFlow,
                ProStateCollector(fragment)
            )
        }
    }
}
