package app.ui.sheets;

import android.view.View;

import app.pelledor.ui.bottomsheets.FiltersBottomSheet;
import app.popup.FiltersPopup;

public final class FiltersBottomSheetDateSync extends fd.h_2 implements ld.p_2 {
    public final FiltersBottomSheet sheet;
    public final View view;

    public FiltersBottomSheetDateSync(final FiltersBottomSheet sheet, final View view, final dd.d_2 completion) {
        // Arity 2 matches invoke(scope, completion).
        super(2, completion);
        this.sheet = sheet;
        this.view = view;
    }

    @Override
    public final dd.d_2 create(final Object value, final dd.d_2 completion) {
        return new FiltersBottomSheetDateSync(sheet, view, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Runs a fresh copy from create and returns the unit value, not the body's result.
        FiltersBottomSheetDateSync lambda = (FiltersBottomSheetDateSync) this.create(scope, (dd.d_2) completion);
        lambda.invokeSuspend(zc.v_2.a);
        return zc.v_2.a;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        dc.g_2.o0(result);
        // Selection handler mode 2, anchored on labelInclSelection.
        FiltersPopup popup = new FiltersPopup(sheet.V(), new FiltersSelectionHandler(sheet, 2));
        popup.showAtAnchor(sheet.labelInclSelection, view);
        return zc.v_2.a;
    }

}
