/*
 * Forwards each Report it is invoked with to the view model's reloadTrigger. invoke makes a fresh
 * instance through create that holds the report. invokeSuspend then casts the report back and
 * passes it to reloadTrigger.j, without suspending.
 */
package app.pelledor.coroutines;

import app.model.Report;

public final class ItemCollectContinuation extends fd.h_2 implements ld.p_2 {

    /**
     * Set only by create; the instance built by the constructor keeps null here until create makes
     * a copy with a report.
     */
    public Object item;
    public final ReportTimelineViewModel viewModel;

    public ItemCollectContinuation(ReportTimelineViewModel reportTimelineViewModel, dd.d_2 continuation) {
        super(2, continuation);
        this.viewModel = reportTimelineViewModel;
    }

    @Override
    public final dd.d_2 create(Object obj, dd.d_2 continuation) {
        ItemCollectContinuation indicatorSoMuchViewModel = new ItemCollectContinuation(viewModel, continuation);
        indicatorSoMuchViewModel.item = obj;
        return indicatorSoMuchViewModel;
    }

    @Override
    public final Object invoke(Object report, Object continuation) {
        ItemCollectContinuation itemCollectContinuation = (ItemCollectContinuation) create((Report) report, (dd.d_2) continuation);
        zc.v_2 unit = zc.v_2.a;
        itemCollectContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ed.a_2 coroutineSingletons = ed.a_2.COROUTINE_SUSPENDED;
        dc.g_2.o0(result);
        // The cast relies on create having received a Report, which invoke ensures by casting
        // before it calls create.
        Report setEmit = (Report) item;
        viewModel.reloadTrigger.j(setEmit);
        return zc.v_2.a;
    }
}
