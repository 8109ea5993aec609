package app.pelledor.coroutines

import app.pelledor.ui.fragments.ReportFragment
import rd.l_2
import v2.g_2

class ReportLoadStarter(private val fragment: ReportFragment) {

    suspend operator fun invoke() {
        l_2.w0(fragment) {
            g_2.o(
                fragment.mainViewModel.observeReport(fragment.secondaryViewModel.id),
                ReportDataCollector(fragment)
            )
        }
    }
}
