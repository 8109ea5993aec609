/*
 * invokeSuspend records obj in result, sets the top bit of label with Integer.MIN_VALUE, and calls
 * TransactionBottomSheet.showCalcPopup passing the sheet, null and this object.
 */
package app.ui.sheets;

import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import dd.d_2;
import fd.c_2;

public final class SheetContinuation extends c_2 {

    public int label;

    public final TransactionBottomSheet sheet;

    public Object result;

    public SheetContinuation(TransactionBottomSheet sheet, d_2 continuation) {

        super( continuation );
        this.sheet = sheet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return TransactionBottomSheet.showCalcPopup( sheet, null, this );
    }
}
