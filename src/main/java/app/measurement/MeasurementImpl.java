/*
 * Adapts the library's suspending measurement manager to the ListenableFuture API of the abstract
 * MeasurementManager. registerSource, registerTrigger and getMeasurementStatus each start a task
 * with async on Dispatchers.getDefault(). They use CoroutineStart.DEFAULT, so the task is
 * scheduled as soon as the call returns rather than waiting for the future to be read. Each then
 * converts the resulting Deferred into a ListenableFuture tagged "Deferred.asListenableFuture".
 * Every task object is handed this instance together with the call's arguments.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;
import dc.d0_2;

public final class MeasurementImpl extends MeasurementManager {
    /**
     * Set once in the constructor. The tasks reach it only through the instance they are given,
     * not as a separate argument.
     */
    public final androidx.privacysandbox.ads.adservices.measurement.MeasurementManager measurementService;

    /**
     * The library's suspending manager; the futures below run its calls.
     */
    public MeasurementImpl(androidx.privacysandbox.ads.adservices.measurement.MeasurementManager measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public ListenableFuture registerSource(Uri attributionSource, InputEvent inputEvent) {
        d0_2.k(attributionSource, "attributionSource");
        // The returned future wraps an async run of a new task that holds this
        // manager and both arguments.
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSourceTask(this, attributionSource, inputEvent, null)), "Deferred.asListenableFuture");
    }

    public ListenableFuture deleteRegistrations(androidx.privacysandbox.ads.adservices.measurement.DeletionRequest deletionRequest) {
        d0_2.k(deletionRequest, "deletionRequest");
        throw null;
    }

    /**
     * Follows the same async-to-future path as registerSource. The task captures only this
     * instance because the method takes no arguments.
     */
    public ListenableFuture getMeasurementStatus() {
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MeasurementStatusTask(this, null)), "Deferred.asListenableFuture");
    }

    /**
     * Each call builds its own CoroutineScope instead of sharing one across calls.
     */
    public ListenableFuture registerTrigger(Uri trigger) {
        d0_2.k(trigger, "trigger");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTriggerTask(this, trigger, null)), "Deferred.asListenableFuture");
    }

    public ListenableFuture registerWebSource(androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest request) {
        d0_2.k(request, "request");
        throw null;
    }

    public ListenableFuture registerWebTrigger(androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest request) {
        d0_2.k(request, "request");
        throw null;
    }
}
