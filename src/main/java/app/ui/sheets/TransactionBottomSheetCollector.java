package app.ui.sheets;

import app.pelledor.ui.bottomsheets.TransactionBottomSheet;

public final class TransactionBottomSheetCollector extends fd.h_2 implements ld.p_2 {
    public Object value;
    public final TransactionBottomSheet sheet;

    public TransactionBottomSheetCollector(final TransactionBottomSheet sheet, final dd.d_2 completion) {
        // Arity 2 matches invoke(item, completion).
        super(2, completion);
        this.sheet = sheet;
    }

    @Override
    public final dd.d_2 create(final Object value, final dd.d_2 completion) {
        final TransactionBottomSheetCollector cont = new TransactionBottomSheetCollector(this.sheet, completion);
        // The emitted item is kept here, because invokeSuspend receives only the unit value.
        cont.value = value;
        return cont;
    }

    @Override
    public final Object invoke(final Object item, final Object completion) {
        TransactionBottomSheetCollector lambda = (TransactionBottomSheetCollector) this.create(item, (dd.d_2) completion);
        lambda.invokeSuspend(zc.v_2.a);
        return zc.v_2.a;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        dc.g_2.o0(result);
        // An item of any type other than zc.h_2 throws ClassCastException here.
        zc.h_2 it = (zc.h_2) value;
        sheet.popupAnchor = it;
        return zc.v_2.a;
    }

}
