/*
 * Shows a non-cancelable dialog with a text label, keeping the message in a field so it can be set
 * before or after the view exists. scheduleHide, and its aliases show and showDialog, post
 * hideRunnable on a main-thread Handler after 250 ms. Each call first removes any pending post, so
 * repeated calls restart the delay. hide dismisses the dialog when it is showing and otherwise
 * only drops the pending post. onCreate inflates the layout, binds the stored message and tints
 * the background.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bindings.LinearPairBinding;
import app.dialog.BaseDialog;
import app.util3.AppHelpers;

import dc.d0_2;

import pro.pelledor.R;

public final class WaitingDialog extends BaseDialog {
    public static final int DEFAULT_FLAGS;

    public LinearPairBinding binding;
    public final Context context;
    public final boolean cancelable;
    /**
     * Starts as an empty string. setMessage updates this field and the label, and onCreate copies
     * it into the label, so a message set before creation still appears.
     */
    public String message;
    /**
     * Bound to the main Looper, so the delayed runnable runs on the UI thread whichever thread
     * schedules it.
     */
    public final Handler handler;
    public final androidx.activity.b_2 hideRunnable;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WaitingDialog(Context context) {
        super(context, 0);
        this.context = context;
        this.cancelable = false;
        this.message = "";
        this.handler = new Handler(Looper.getMainLooper());
        // Built with this dialog and 12; it is the object that scheduleHide posts and hide
        // removes.
        this.hideRunnable = new androidx.activity.b_2(this, 12);
    }

    public static final void scheduleHide(WaitingDialog waitingDialog) {
        androidx.activity.b_2 hideRunnable = waitingDialog.hideRunnable;
        Handler handler = waitingDialog.handler;
        handler.removeCallbacks(hideRunnable);
        // 250 ms delay. Calls at 0 ms and 100 ms, for example, leave a single run at 350 ms.
        handler.postDelayed(hideRunnable, 250);
    }

    /** scheduleHide under the name the merged ActionLambda calls. */
    public static final void show(WaitingDialog waitingDialog) {
        scheduleHide(waitingDialog);
    }

    /** scheduleHide under the name the account and Pro screens' loading calls. */
    public static final void showDialog(WaitingDialog waitingDialog) {
        scheduleHide(waitingDialog);
    }

    @Override
    public final void hide() {
        // When the dialog isn't showing, only the pending post is cancelled; when it is showing,
        // dismiss closes it.
        if (!isShowing()) {
            this.handler.removeCallbacks(this.hideRunnable);
        } else {
            dismiss();
        }
    }

    public final void setMessage(String msg) {
        this.message = msg;
        LinearPairBinding linearPairBinding = this.binding;
        // binding is null before onCreate, so only the field changes until the label exists.
        TextView textView = linearPairBinding != null ? linearPairBinding.label : null;
        if (textView != null) {
            textView.setText(msg);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(-2, -2);
        }

        Context ctx = this.context;
        LayoutInflater inflater = LayoutInflater.from(ctx);

        View inflated = inflater.inflate(R.layout.dialog_waiting, null, false);
        LinearLayout rootLayout = (LinearLayout) inflated;

        // The label is the only required child; without it onCreate throws with its resource name.
        TextView labelView = (TextView) d0_2.v(inflated, R.id.txt_text);
        if (labelView == null) {
            String resourceName = inflated.getResources().getResourceName(R.id.txt_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.binding = new LinearPairBinding(rootLayout, rootLayout, labelView, 0);

        // cancelable is always false, so back presses and outside touches don't dismiss this
        // dialog.
        setCancelable(this.cancelable);

        LinearPairBinding localBinding = this.binding;
        if (localBinding != null) {
            LinearLayout contentLayout = localBinding.root;
            setContentView(contentLayout);

            TextView textView = localBinding.label;
            String initialMessage = this.message;
            textView.setText(initialMessage);

            // Tint the dialog background
            Drawable background = localBinding.secondRoot.getBackground();
            if (background != null) {
                ColorFilter originalFilter = new PorterDuffColorFilter(
                        AppHelpers.resolveElevationColor(ctx, 3),
                        PorterDuff.Mode.SRC_IN
                );
                background.setColorFilter(originalFilter);
            }
        }
    }
}
