package app.ui.sheets;

import android.view.View;

import app.pelledor.ui.bottomsheets.FiltersBottomSheet;
import app.popup.FiltersPopup;

public final class FiltersBottomSheetLabelsSync extends fd.h_2 implements ld.p_2 {
    public final FiltersBottomSheet sheet;
    public final View view;

    public FiltersBottomSheetLabelsSync(final FiltersBottomSheet sheet, final View view, final dd.d_2 completion) {
        // Arity 2 matches invoke(scope, completion).
        super(2, completion);
        this.sheet = sheet;
        this.view = view;
    }

    @Override
    public final dd.d_2 create(final Object value, final dd.d_2 completion) {
        return new FiltersBottomSheetLabelsSync(sheet, view, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Runs a fresh copy from create and returns the unit value, not the body's result.
        FiltersBottomSheetLabelsSync lambda = (FiltersBottomSheetLabelsSync) this.create(scope, (dd.d_2) completion);
        lambda.invokeSuspend(zc.v_2.a);
        return zc.v_2.a;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The incoming result goes to o0 before any view work starts.
        dc.g_2.o0(result);
        // Selection handler mode 1, anchored on labelExclSelection.
        FiltersPopup popup = new FiltersPopup(sheet.V(), new FiltersSelectionHandler(sheet, 1));
        popup.showAtAnchor(sheet.labelExclSelection, view);
        return zc.v_2.a;
    }

}
