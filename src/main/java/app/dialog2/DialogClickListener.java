/*
 * Handles clicks for AdjustDialog. Action 0 dismisses the dialog, and any other action starts an
 * AdjustClickLambda coroutine that is given the dialog and the clicked view.
 */
package app.dialog2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dc.d0_2;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AdjustDialog dialog;

    public DialogClickListener(AdjustDialog adjustDialog, int i) {
        this.action = i;
        this.dialog = adjustDialog;
    }

    @Override
    public final void onClick(View view) {
        AdjustDialog adjustDialog = this.dialog;
            switch (this.action) {
                case 0:
                    d0_2.k(adjustDialog, "this$0");
                    adjustDialog.dismiss();
                    break;
                default:
                    d0_2.k(adjustDialog, "this$0");
                    // lifecycleScope ties the coroutine to the dialog's lifecycle, so it is
                    // cancelled when that lifecycle is destroyed. EmptyCoroutineContext adds
                    // nothing to the scope's context, and DEFAULT start schedules the coroutine at
                    // once.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(adjustDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AdjustClickLambda(adjustDialog, view));
                    break;
            }
    }
}
