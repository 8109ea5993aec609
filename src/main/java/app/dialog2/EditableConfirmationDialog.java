/*
 * Shows a dialog with a title, a message, a prefilled text field, a positive button and a cancel
 * button. The constructor stores the texts, fixes the negative label to the R.string.cancel string
 * and keeps the ManageSettingsAction as a Function1 callback. onCreate inflates the layout, checks
 * each required child view, then sets the texts, caret, focus and tint. It also attaches a text
 * watcher and two click listeners; the watcher and the positive listener get the built
 * FrameTextBinding and this dialog, and the negative listener gets only the dialog. A missing
 * child view makes onCreate throw with that view's resource name.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.bindings.FrameTextBinding;
import androidx.appcompat.app.AppCompatDialog;
import app.pelledor.adapter.DispatchClickListener;
import app.pelledor.coroutines.ManageSettingsAction;
import app.ui.sheets.ActionClickListener;
import app.ui.sheets.MultiTextWatcher;
import app.util3.AppHelpers;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;
import dc.d0_2;

public final class EditableConfirmationDialog extends AppCompatDialog {
    public static final int DEFAULT_FLAGS;

    public final Context context;
    public final String title;
    public final String text;
    public final String initialInput;
    public final String positiveAction;
    public final String negativeAction;
    /**
     * Holds the ManageSettingsAction passed to the constructor; nothing in this class invokes it,
     * but the listeners set up in onCreate receive the dialog that owns it.
     */
    public final Function1 callback;

    /**
     * Null until onCreate builds it; the text watcher and the positive click listener get this
     * same binding.
     */
    public FrameTextBinding binding;

    static {
        DEFAULT_FLAGS = 0;
    }

    public EditableConfirmationDialog(
            Context ctx,
            String title,
            String text,
            String initialInput,
            String positiveAction,
            ManageSettingsAction callback) {

        super(ctx, 0);

        // The negative label is always this string, so callers can neither change it nor drop it.
        String cancelLabel = ctx.getString(R.string.cancel);

        this.context = ctx;
        this.title = title;
        this.text = text;
        this.initialInput = initialInput;
        this.positiveAction = positiveAction;
        this.negativeAction = cancelLabel;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Window dialogWindow = getWindow();
        // A transparent window background leaves the tinted layout background as the only visible
        // frame.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
        }

        Window dialogWindow2 = getWindow();
        if (dialogWindow2 != null) {
            // -2 is WRAP_CONTENT for width and height, so the window fits its content.
            dialogWindow2.setLayout(-2, -2);
        }

        Context ctx = this.context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View inflated = inflater.inflate(
                R.layout.dialog_editable_confirmation,
                null,
                false
        );

        ScrollView scrollRoot = (ScrollView) inflated;

        // Lookups run in the order til_text, txt_negative, txt_positive, txt_text, txt_title,
        // view_divider. targetId keeps the last id tried, so a null result falls through to the
        // throw with that id; a missing txt_title, for example, reports R.id.txt_title.
        int targetId = R.id.til_text;
        TextInputLayout tilText = (TextInputLayout) d0_2.v(inflated, targetId);

        if (tilText != null) {
            targetId = R.id.txt_negative;
            TextView txtNegative = (TextView) d0_2.v(inflated, targetId);

            if (txtNegative != null) {
                targetId = R.id.txt_positive;
                TextView txtPositive = (TextView) d0_2.v(inflated, targetId);

                if (txtPositive != null) {
                    targetId = R.id.txt_text;
                    TextView txtText = (TextView) d0_2.v(inflated, targetId);

                    if (txtText != null) {
                        targetId = R.id.txt_title;
                        TextView txtTitle = (TextView) d0_2.v(inflated, targetId);

                        if (txtTitle != null) {
                            targetId = R.id.view_divider;
                            View viewDivider = d0_2.v(inflated, targetId);

                            if (viewDivider != null) {
                                this.binding = new FrameTextBinding(
                                        scrollRoot,
                                        scrollRoot,
                                        tilText,
                                        txtNegative,
                                        txtPositive,
                                        txtText,
                                        txtTitle,
                                        viewDivider,
                                        0
                                );
                                // The binding's root, the inflated ScrollView, becomes the dialog
                                // content before its children are filled in.
                                setContentView(this.binding.getRoot());

                                FrameTextBinding localBinding = this.binding;
                                if (localBinding == null) {
                                    d0_2.i0("binding");
                                    throw null;
                                }

                                ScrollView localScroll = (ScrollView) localBinding.firstView;

                                Drawable background = localScroll.getBackground();
                                // SRC_IN keeps the drawable's shape and alpha and paints it in the
                                // color from AppHelpers.resolveElevationColor(ctx, 3).
                                if (background != null) {
                                    ColorFilter coloredFilter = new PorterDuffColorFilter(
                                            AppHelpers.resolveElevationColor(ctx, 3),
                                            PorterDuff.Mode.SRC_IN
                                    );
                                    background.setColorFilter(coloredFilter);
                                }

                                ((TextView) localBinding.fourthView).setText(this.title);
                                ((TextView) localBinding.thirdView).setText(this.text);

                                TextInputLayout tilLayout = (TextInputLayout) localBinding.secondView;
                                EditText editText = tilLayout.getEditText();
                                String currentInput = this.initialInput;

                                // getEditText returns null when the TextInputLayout holds no
                                // EditText, so each use below is checked separately.
                                if (editText != null) {
                                    editText.setText(currentInput);
                                }

                                EditText editText2 = tilLayout.getEditText();
                                if (editText2 != null) {
                                    // Puts the caret after the last character; an initialInput of
                                    // "Savings" gives selection index 7. initialInput must be
                                    // non-null, because its length is read here.
                                    editText2.setSelection(currentInput.length());
                                }

                                View editText3 = tilLayout.getEditText();
                                if (editText3 != null) {
                                    // Gives the field focus, so typing goes straight into it when
                                    // the dialog opens.
                                    editText3.requestFocus();
                                }

                                TextView localPositive = (TextView) localBinding.subtitleView;
                                String localPositiveAction = this.positiveAction;
                                localPositive.setText(localPositiveAction);

                                TextView localNegative = (TextView) localBinding.titleView;
                                String localNegativeAction = this.negativeAction;

                                // With the constructor's cancel string this branch sets the label
                                // text; a null label would instead hide the button with GONE.
                                if (localNegativeAction == null) {
                                    d0_2.j(localNegative, "txtNegative");
                                    localNegative.setVisibility(View.GONE);
                                } else {
                                    localNegative.setText(localNegativeAction);
                                }

                                TextInputLayout involvedInput = (TextInputLayout) localBinding.secondView;
                                TextView targetView = involvedInput.getEditText();

                                if (targetView != null) {
                                    // Registered after setText, so filling in initialInput doesn't
                                    // notify the watcher. It is built with mode 1, the binding and
                                    // this dialog, and sees every later edit of the field.
                                    MultiTextWatcher textWatcher = new MultiTextWatcher(1, localBinding, this);
                                    targetView.addTextChangedListener(textWatcher);
                                }

                                // The positive click goes to DispatchClickListener with mode 11,
                                // the binding and the dialog; the negative click goes to
                                // ActionClickListener with the dialog and mode 1.
                                localPositive.setOnClickListener(
                                        new DispatchClickListener(11, localBinding, this));

                                localNegative.setOnClickListener(
                                        new ActionClickListener(this, 1));

                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message names the view behind targetId.
        String badResource = inflated.getResources().getResourceName(targetId);
        throw new NullPointerException("Missing required view with ID: ".concat(badResource));
    }
}
