package app.dialog2;

import dd.d_2;

import fd.c_2;

/**
 * Resumption point for CurrencyDialog.showCurrencyPopup. Each resume stores the incoming value in
 * result and re-enters that function with this object as its continuation.
 */
public final class DialogContinuation extends c_2 {
    public final CurrencyDialog dialog;
    public Object result;
    public int label;

    public DialogContinuation(CurrencyDialog dialog, d_2 continuation) {
        super(continuation);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended function
        this.label |= 0x80000000;
        return CurrencyDialog.showCurrencyPopup(this.dialog, null, this);
    }
}
