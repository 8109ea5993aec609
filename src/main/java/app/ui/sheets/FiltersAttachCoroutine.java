/*
 * Opens the asset filter popup for a filters sheet, as a coroutine body that never suspends.
 * create copies the captured sheet and anchor view into a fresh instance, and invoke runs that
 * instance's invokeSuspend at once with Unit. invokeSuspend builds a FiltersPopup whose picks go
 * to a FiltersSelectionHandler in mode 0, so each chosen item takes the asset branch of that
 * handler.
 */
package app.ui.sheets;

import android.view.View;

import app.pelledor.ui.bottomsheets.FiltersBottomSheet;
import app.popup.FiltersPopup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Shows the asset filter popup anchored to a view. */
public final class FiltersAttachCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sheet that owns the asset list the picks are added to; it is shared with the handler built
     * in invokeSuspend.
     */
    public final FiltersBottomSheet sheet;
    public final View view;

    public FiltersAttachCoroutine(FiltersBottomSheet filtersBottomSheet, View view, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.sheet = filtersBottomSheet;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument, the scope, is not kept; only the captured sheet and view are carried
        // over.
        return new FiltersAttachCoroutine(this.sheet, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FiltersAttachCoroutine filtersAttachCoroutine = (FiltersAttachCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        filtersAttachCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any UI work is done.
        ResultKt.throwOnFailure(obj);
        // Mode 0 sends every pick to the asset branch of onFilterSelected, and
        // sheet.assetSelection is passed to showAtAnchor together with the anchor view.
        new FiltersPopup(this.sheet.V(), new FiltersSelectionHandler(this.sheet, 0)).showAtAnchor(this.sheet.assetSelection, this.view);
        return Unit.INSTANCE;
    }
}
