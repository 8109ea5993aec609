/*
 * Runs a stored action when the snackbar's button is clicked.
 */
package listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A snackbar's action (kind 3: the retry the snackbar offers). */
public final class SnackbarActionListener implements View.OnClickListener {
    public final Function0 action;
    public final int kind;

    public SnackbarActionListener(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Runs on every click whatever kind holds, and the action's return value is dropped.
        action.invoke();
    }
}
