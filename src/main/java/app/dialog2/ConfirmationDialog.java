/*
 * Shows a confirmation dialog with a title, styled body text and one or two text buttons, and
 * reports the user's choice through two callbacks. The constructor replaces some arguments with
 * defaults, chosen by bit flags in its last parameter. onCreate inflates the layout, checks each
 * required child view, then binds the texts and the tint. Each button gets a
 * ConfirmationClickListener whose action number picks the callback to run before dismissing. A
 * missing child view makes onCreate throw with that view's resource name.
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
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import app.bindings.ScrollPairBinding;
import androidx.appcompat.app.AppCompatDialog;
import app.util3.AppHelpers;

import pro.pelledor.R;
import dc.d0_2;

public final class ConfirmationDialog extends AppCompatDialog {

    public final Context context;
    public final String title;
    public final Spanned text;
    public final String positiveAction;
    public final String negativeAction;
    public final boolean cancelable;
    /**
     * May be null; the negative button then only dismisses the dialog.
     */
    public final kotlin.jvm.functions.Function0 negativeCallback;
    public final kotlin.jvm.functions.Function0 positiveCallback;
    /**
     * Null until onCreate builds it from the inflated layout.
     */
    public ScrollPairBinding binding;

    public ConfirmationDialog(
            Context ctx,
            String title,
            Spanned text,
            String positiveAction,
            String negativeAction,
            boolean cancelable,
            kotlin.jvm.functions.Function0 negativeCallback,
            kotlin.jvm.functions.Function0 positiveCallback,
            int i) {

        // A theme id of 0 lets AppCompatDialog pick the theme from the context.
        super(ctx, 0);

        // Each set bit in i overrides the matching argument, whatever the caller passed: 8 sets
        // the positive label to R.string.done, 16 sets the negative label to R.string.cancel, 32
        // sets cancelable to false, and 64 sets negativeCallback to null. For example, i = 72 (8 +
        // 64) gives a done button and no negative callback, while keeping the passed negative
        // label and cancelable flag.
        if ((i & 8) != 0) {
            positiveAction = ctx.getString(R.string.done);
            d0_2.j(positiveAction, "ctx.getString(R.string.done)");
        }
        if ((i & 16) != 0) {
            negativeAction = ctx.getString(R.string.cancel);
        }

        boolean defaultCancelable = false;
        if ((i & 32) != 0) {
            cancelable = defaultCancelable;
        }

        kotlin.jvm.functions.Function0 defaultNegativeCallback = null;
        if ((i & 64) != 0) {
            negativeCallback = defaultNegativeCallback;
        }

        d0_2.k(ctx, "ctx");
        d0_2.k(title, "title");
        d0_2.k(text, "text");
        d0_2.k(positiveAction, "positiveAction");

        this.context = ctx;
        this.title = title;
        this.text = text;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
        this.cancelable = cancelable;
        this.negativeCallback = negativeCallback;
        this.positiveCallback = positiveCallback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Window dialogWindow = getWindow();

        // Clearing the window background leaves the inflated layout's own background, tinted
        // below, as the only visible frame.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
        }

        Window window2 = getWindow();

        if (window2 != null) {
            // -2 is WRAP_CONTENT, so the window takes the size of the dialog content in both
            // directions.
            window2.setLayout(-2, -2);
        }

        Context ctx = this.context;
        LayoutInflater layoutInflater = LayoutInflater.from(ctx);

        View view = layoutInflater.inflate(R.layout.dialog_confirmation, null, false);
        ScrollView scrollView = (ScrollView) view;

        // targetId always holds the id of the last lookup. When a lookup returns null, the nesting
        // falls through and the exception below names that view; a missing txt_text, for example,
        // leaves targetId at R.id.txt_text.
        int targetId = R.id.txt_negative;
        TextView txtNegative = (TextView) d0_2.v(view, targetId);

        if (txtNegative != null) {
            targetId = R.id.txt_positive;
            TextView txtPositive = (TextView) d0_2.v(view, targetId);

            if (txtPositive != null) {
                targetId = R.id.txt_text;
                TextView txtText = (TextView) d0_2.v(view, targetId);

                if (txtText != null) {
                    targetId = R.id.txt_title;
                    TextView txtTitle = (TextView) d0_2.v(view, targetId);

                    if (txtTitle != null) {
                        targetId = R.id.view_divider;
                        View viewDivider = d0_2.v(view, targetId);

                        if (viewDivider != null) {
                            ScrollPairBinding pairBinding = new ScrollPairBinding(
                                    scrollView, scrollView, txtNegative, txtPositive, txtText, txtTitle, viewDivider, 0);
                            this.binding = pairBinding;

                            // Applies the constructor's cancelable value; with false, back presses
                            // and outside touches don't dismiss the dialog.
                            setCancelable(this.cancelable);

                            ScrollPairBinding binding = this.binding;
                            if (binding == null) {
                                d0_2.i0("binding");
                                throw null;
                            }

                            setContentView(binding.getRoot());

                            ScrollView secondScroll = binding.scrollView;
                            Drawable drawable = secondScroll.getBackground();
                            if (drawable != null) {
                                // SRC_IN keeps the background drawable's shape and alpha but
                                // paints it in the color from
                                // AppHelpers.resolveElevationColor(ctx, 3).
                                ColorFilter coloredFilter = new PorterDuffColorFilter(
                                        AppHelpers.resolveElevationColor(ctx, 3),
                                        PorterDuff.Mode.SRC_IN
                                );
                                drawable.setColorFilter(coloredFilter);
                            }

                            binding.headerView.setText(this.title);
                            binding.handleView.setText(this.text);

                            TextView positiveLabel = binding.actionView;
                            positiveLabel.setText(this.positiveAction);

                            TextView negativeLabel = binding.titleView;
                            String negativeAction = this.negativeAction;
                            // A null negative label hides that button with GONE, so it takes no
                            // space; its click listener is still attached below.
                            if (negativeAction == null) {
                                d0_2.j(negativeLabel, "txtNegative");
                                negativeLabel.setVisibility(View.GONE);
                            } else {
                                negativeLabel.setText(negativeAction);
                            }

                            // Action 0 runs positiveCallback and action 1 runs negativeCallback if
                            // present; both then dismiss.
                            positiveLabel.setOnClickListener(new ConfirmationClickListener(this, 0));
                            negativeLabel.setOnClickListener(new ConfirmationClickListener(this, 1));

                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns targetId into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(targetId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
