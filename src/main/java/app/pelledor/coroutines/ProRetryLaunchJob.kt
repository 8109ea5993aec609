package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment
import rd.w0

class ProRetryLaunchJob(
    private val mode: Int,
    private val activity: MainActivity,
    private val fragment: ProFragment
) {
    suspend operator fun invoke() {
        // Runs ProRetryJob through w0 on the activity, not the fragment.
        activity.w0 { ProRetryJob(mode, activity, fragment).invoke() }
    }
}
