/*
 * Carries the label and result for AdjustDialog.handleClick between suspensions. invokeSuspend
 * stores the result, sets label's sign bit, then calls handleClick again with a null view and
 * itself as the continuation.
 */
package app.dialog2;

public final class DialogInvokeContinuation extends fd.c_2 {
    public int label;
    public Object result;
    public final AdjustDialog dialog;

    public DialogInvokeContinuation(AdjustDialog dialog, dd.d_2 continuation) {
        super(continuation);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdjustDialog.handleClick(this.dialog, null, this);
    }
}
