/*
 * Coroutine body that opens a FiltersPopup on the sheet, with a FiltersSelectionHandler of kind 1,
 * shown through the sheet's labelExclSelection and anchored to the stored view.
 */
package app.ui.sheets;

import android.view.View;

import app.pelledor.ui.bottomsheets.FiltersBottomSheet;
import app.popup.FiltersPopup;

public final class FiltersBottomSheetLabelsSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FiltersBottomSheet sheet;
    public final View view;

    public FiltersBottomSheetLabelsSync(final FiltersBottomSheet sheet, final View view, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.sheet = sheet;
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        // Ignores the incoming value and copies only the sheet and view, so every run starts from
        // a new instance.
        return new FiltersBottomSheetLabelsSync(sheet, view, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // invokeSuspend runs at once on the copy and has no suspension point, so the popup is
        // already shown when invoke returns.
        FiltersBottomSheetLabelsSync lambda = (FiltersBottomSheetLabelsSync) this.create(scope, (kotlin.coroutines.Continuation) completion);
        lambda.invokeSuspend(zc.v_2.a);
        return zc.v_2.a;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows a failure carried in result before the popup is created.
        kotlin.ResultKt.throwOnFailure(result);
        FiltersPopup popup = new FiltersPopup(sheet.V(), new FiltersSelectionHandler(sheet, 1));
        popup.showAtAnchor(sheet.labelExclSelection, view);
        return zc.v_2.a;
    }

}
