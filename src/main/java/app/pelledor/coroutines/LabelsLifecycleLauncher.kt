package app.pelledor.coroutines

import app.pelledor.adapter.LabelAdapter
import app.pelledor.ui.fragments.LabelsFragment
import dc.d0_2
import flows.BalanceService
import k1.d3_2
import k1.e3_2
import k1.z1_2
import queries.LabelQuery
import vd.a0_2

suspend fun LabelsLifecycleLauncher(fragment: LabelsFragment, adapter: LabelAdapter) {
    val  args = fragment.labelsViewModel
    val  kind = fragment.args
    val config = e3_2(100, 42)
    // LabelQuery receives the isPeople argument, so the listed labels depend on it. Paging and
    // collection follow ReportsLoader.
    val factory = LabelQuery(args, kind.isPeople)
    // Paged flow cached in the view model's scope
    val _pagingFlow = d0_2.f(
        z1_2(d3_2(factory, null), null, config).f,
        a0_2.r(args)
    )
    BalanceService.collect(_pagingFlow) {
        LabelsDataCollector(it, adapter);
    }

}
