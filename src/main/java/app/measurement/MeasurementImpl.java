package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import dc.d0_2;
import dc.g_2;

import app.util2.k_2;

import rd.l_2;

import vd.i0_2;

public final class MeasurementImpl extends MeasurementManager {
    public final k_2 measurementService;

    /**
     * The field is typed k_2, so the p1.b_2 passed here must be assignable to it.
     */
    public MeasurementImpl(p1.b_2 measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public w8.a_2 registerSource(Uri attributionSource, InputEvent inputEvent) {
        d0_2.k(attributionSource, "attributionSource");
        // The returned value is the one built by v2.g_2.e around a new task that holds this
        // manager and both arguments.
        return v2.g_2.e(g_2.h(l_2.b(i0_2.a), null, new RegisterSourceTask(this, attributionSource, inputEvent, null), 3));
    }

    public w8.a_2 deleteRegistrations(p1.a_2 deletionRequest) {
        d0_2.k(deletionRequest, "deletionRequest");
        throw null;
    }

    public w8.a_2 getMeasurementStatus() {
        // Same launch pattern as registerSource, but the task takes only this manager.
        return v2.g_2.e(g_2.h(l_2.b(i0_2.a), null, new MeasurementStatusTask(this, null), 3));
    }

    public w8.a_2 registerTrigger(Uri trigger) {
        d0_2.k(trigger, "trigger");
        // Same launch pattern; the task gets this manager and the trigger URI.
        return v2.g_2.e(g_2.h(l_2.b(i0_2.a), null, new RegisterTriggerTask(this, trigger, null), 3));
    }

    public w8.a_2 registerWebSource(p1.c_2 request) {
        d0_2.k(request, "request");
        throw null;
    }

    public w8.a_2 registerWebTrigger(p1.d_2 request) {
        d0_2.k(request, "request");
        throw null;
    }
}
