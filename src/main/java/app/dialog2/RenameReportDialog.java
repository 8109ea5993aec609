/*
 * Builds a rename dialog from dialog_rename_report, with a text field preloaded with currentName,
 * a tinted background and two buttons. onCreate sets up the field's keyboard and listeners before
 * putting the name in, so the MultiTextWatcher also sees the initial text. The detailView button
 * goes to DispatchClickListener with code 13, and the titleView button goes to ActionClickListener
 * with kind 2.
 */
package app.dialog2;

import android.view.inputmethod.EditorInfo;
import android.content.Context;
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

import com.google.android.material.textfield.TextInputLayout;

import app.bindings.ConstraintBudgetBinding;

import app.pelledor.adapter.DispatchClickListener;

import app.ui.sheets.ActionClickListener;

import app.ui.sheets.MultiTextWatcher;

import app.util3.AppHelpers;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;
import dc.d0_2;

public final class RenameReportDialog extends AppCompatDialog {
    public static final int $stable = 0;
    // Read by ActionClickListener's cancel case, as R8 left it.
    public static final int DEFAULT_THEME = 0;
    /**
     * Becomes the field's starting text in onCreate.
     */
    public final String currentName;
    public final Context context;
    public final Function1 onConfirm;
    /**
     * Filled in onCreate and used only for the background tint here.
     */
    public int accentColor;
    public ConstraintBudgetBinding binding;

    public RenameReportDialog(Context context, String str, Function1 function1) {
        super(context, 0);
        d0_2.k(str, "name");
        this.context = context;
        this.currentName = str;
        this.onConfirm = function1;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // A zero colour makes the window backdrop transparent, leaving only the layout's own
            // background visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(-2, -2);
        }
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_rename_report, null, false);
        // i is set to each id just before it is fetched. A null result therefore exits the chain
        // with i naming the missing view for the final throw.
        int i = R.id.til_name;
        TextInputLayout textInputLayout = (TextInputLayout) d0_2.v(inflate, R.id.til_name);
        if (textInputLayout != null) {
            i = R.id.txt_negative;
            TextView textView = (TextView) d0_2.v(inflate, R.id.txt_negative);
            if (textView != null) {
                i = R.id.txt_positive;
                TextView textView2 = (TextView) d0_2.v(inflate, R.id.txt_positive);
                if (textView2 != null) {
                    i = R.id.txt_title;
                    TextView textView3 = (TextView) d0_2.v(inflate, R.id.txt_title);
                    if (textView3 != null) {
                        i = R.id.view_divider;
                        View v = d0_2.v(inflate, R.id.view_divider);
                        if (v != null) {
                            // The inflated ScrollView fills the first two slots of the binding.
                            this.binding = new ConstraintBudgetBinding((ScrollView) inflate, (ScrollView) inflate, textInputLayout, textView, textView2, textView3, v, 0);
                            setContentView((ScrollView) inflate);
                            ConstraintBudgetBinding constraintBudgetBinding = this.binding;
                            if (constraintBudgetBinding != null) {
                                this.accentColor = AppHelpers.resolveElevationColor(this.context, 3);
                                Drawable background = ((ScrollView) constraintBudgetBinding.secondRoot).getBackground();
                                if (background != null) {
                                    // SRC_IN keeps the drawable's shape and alpha while
                                    // recolouring it with accentColor.
                                    background.setColorFilter(new PorterDuffColorFilter(this.accentColor, PorterDuff.Mode.SRC_IN));
                                }
                                TextInputLayout textInputLayout2 = (TextInputLayout) constraintBudgetBinding.iconView;
                                // getEditText can return null when the TextInputLayout holds no
                                // EditText, so each use below is guarded separately.
                                EditText editText = textInputLayout2.getEditText();
                                if (editText != null) {
                                    // The keyboard shows a Done action and does not switch to its
                                    // full-screen editor, even in landscape.
                                    editText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
                                }
                                EditText editText2 = textInputLayout2.getEditText();
                                if (editText2 != null) {
                                    editText2.setRawInputType(16385);
                                }
                                EditText editText3 = textInputLayout2.getEditText();
                                if (editText3 != null) {
                                    editText3.setOnEditorActionListener(new ImeDoneListener(constraintBudgetBinding, 1));
                                }
                                EditText editText4 = textInputLayout2.getEditText();
                                if (editText4 != null) {
                                    // The watcher is registered before the setText below, so
                                    // setting currentName triggers it once, just as typing would.
                                    editText4.addTextChangedListener(new MultiTextWatcher(2, constraintBudgetBinding, this));
                                }
                                EditText editText5 = textInputLayout2.getEditText();
                                if (editText5 != null) {
                                    editText5.setText(this.currentName);
                                }
                                EditText editText6 = textInputLayout2.getEditText();
                                if (editText6 != null) {
                                    // Focus goes to the field last, after its text is in place.
                                    editText6.requestFocus();
                                }
                                // detailView's click is passed to DispatchClickListener under code
                                // 13 with the binding and this dialog. titleView's click goes to
                                // ActionClickListener with kind 2.
                                constraintBudgetBinding.detailView.setOnClickListener(new DispatchClickListener(13, constraintBudgetBinding, this));
                                constraintBudgetBinding.titleView.setOnClickListener(new ActionClickListener(this, 2));
                                return;
                            }
                            d0_2.i0("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Thrown only when one of the fetched views was null. For example, a layout without
        // txt_positive yields a message naming that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
