/*
 * Builds a budget dialog from dialog_set_budget with an amount field, a tinted background and two
 * buttons. As the user types, an inline TextWatcher parses the text with BigDecimal, shifts it by
 * source.precision into savedAmount and clears the field's error. budgetId is shown in titleView,
 * formatted with source, and a positive value switches the title and hint. The thirdView button
 * goes to DispatchClickListener with code 14, this dialog and the binding. The subtitleView button
 * goes to ActionClickListener with kind 3.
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
import android.text.Editable;
import android.text.TextWatcher;
import java.math.BigDecimal;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.textfield.TextInputLayout;

import app.bindings.FrameTextBinding;

import app.pelledor.adapter.DispatchClickListener;

import app.pelledor.utils.UiHelpers;

import app.model.Account2;

import app.ui.sheets.ActionClickListener;

import app.util3.AppHelpers;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;
import dc.d0_2;

public final class SetBudgetDialog extends AppCompatDialog {
    public static final int $stable = 0;
    // Read by ActionClickListener's cancel case, as R8 left it.
    public static final int DEFAULT_THEME = 0;
    /**
     * Supplies the precision used when parsing, and is passed to AppHelpers.formatAmount for the
     * displayed value.
     */
    public final Account2 source;
    public int accentColor;
    public FrameTextBinding binding;
    /**
     * onCreate formats this value with source for titleView. Above 0, it switches the dialog to
     * its update texts.
     */
    public final long budgetId;
    public final Context context;
    public final Function1 onSave;
    /**
     * Updated on every text change; it stays 0 until the user edits the field.
     */
    public long savedAmount;

    public SetBudgetDialog(Context context, Account2 source, long j, Function1 budgetSaveLambda) {
        super(context, 0);
        this.context = context;
        this.source = source;
        this.budgetId = j;
        this.onSave = budgetSaveLambda;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // A zero colour makes the window backdrop transparent, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(-2, -2);
        }
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_set_budget, null, false);
        // i tracks the id being fetched, so when a fetch yields null the final throw names that
        // id.
        int i = R.id.til_amount;
        TextInputLayout textInputLayout = (TextInputLayout) d0_2.v(inflate, R.id.til_amount);
        if (textInputLayout != null) {
            i = R.id.txt_amount;
            TextView textView = (TextView) d0_2.v(inflate, R.id.txt_amount);
            if (textView != null) {
                i = R.id.txt_negative;
                TextView textView2 = (TextView) d0_2.v(inflate, R.id.txt_negative);
                if (textView2 != null) {
                    i = R.id.txt_positive;
                    TextView textView3 = (TextView) d0_2.v(inflate, R.id.txt_positive);
                    if (textView3 != null) {
                        i = R.id.txt_title;
                        TextView textView4 = (TextView) d0_2.v(inflate, R.id.txt_title);
                        if (textView4 != null) {
                            i = R.id.view_divider;
                            View v = d0_2.v(inflate, R.id.view_divider);
                            if (v != null) {
                                // The inflated ScrollView fills the first two slots of the
                                // binding.
                                FrameTextBinding frameTextBinding = new FrameTextBinding((ScrollView) inflate, (ScrollView) inflate, textInputLayout, textView, textView2, textView3, textView4, v, 1);
                                this.binding = frameTextBinding;
                                setContentView(frameTextBinding.getRoot());
                                FrameTextBinding frameTextBinding2 = this.binding;
                                if (frameTextBinding2 != null) {
                                    Context context2 = this.context;
                                    this.accentColor = AppHelpers.resolveElevationColor(context2, 3);
                                    Drawable background = ((ScrollView) frameTextBinding2.firstView).getBackground();
                                    if (background != null) {
                                        // SRC_IN recolours the background with accentColor while
                                        // keeping its shape and alpha.
                                        background.setColorFilter(new PorterDuffColorFilter(this.accentColor, PorterDuff.Mode.SRC_IN));
                                    }
                                    TextInputLayout textInputLayout2 = (TextInputLayout) frameTextBinding2.secondView;
                                    // Each getEditText result is checked for null, since a
                                    // TextInputLayout need not contain an EditText.
                                    EditText editText = textInputLayout2.getEditText();
                                    if (editText != null) {
                                        // The keyboard shows a Done action, and its full-screen
                                        // editor is suppressed even in landscape.
                                        editText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
                                    }
                                    EditText editText2 = textInputLayout2.getEditText();
                                    if (editText2 != null) {
                                        editText2.setRawInputType(8194);
                                    }
                                    EditText editText3 = textInputLayout2.getEditText();
                                    if (editText3 != null) {
                                        editText3.setOnEditorActionListener(new ImeDoneListener(frameTextBinding2, 2));
                                    }
                                    EditText editText4 = textInputLayout2.getEditText();
                                    if (editText4 != null) {
                                        // No text is set on the field after this point, so the
                                        // watcher only sees what the user types.
                                        // The typed amount in the currency's smallest unit, 0 when it can't be read.
                                        editText4.addTextChangedListener(new TextWatcher() {
                                            public void beforeTextChanged(CharSequence t, int a, int b, int c) {}
                                            public void onTextChanged(CharSequence t, int a, int b, int c) {}
                                            // Runs after each edit. With source.precision 2,
                                            // "12.5" becomes 1250 and "12.345" becomes 1234,
                                            // because longValue drops the fraction. "1e2" is
                                            // accepted by BigDecimal and becomes 10000. "", "-" or
                                            // "abc" throw NumberFormatException and give 0. A
                                            // value too large for long keeps only its low 64 bits,
                                            // as BigDecimal.longValue does.
                                            public void afterTextChanged(Editable t) {
                                                try {
                                                    savedAmount = new BigDecimal(t.toString().trim()).movePointRight(source.precision).longValue();
                                                } catch (NumberFormatException e) {
                                                    savedAmount = 0L;
                                                }
                                                // The error is cleared on every edit, whether or not
                                                // parsing succeeded.
                                                textInputLayout2.setError(null);
                                            }
                                        });
                                    }
                                    EditText editText5 = textInputLayout2.getEditText();
                                    if (editText5 != null) {
                                        editText5.requestFocus();
                                    }
                                    long j = this.budgetId;
                                    frameTextBinding2.titleView.setText(AppHelpers.formatAmount(j, this.source, true));
                                    // Only a positive value switches to the update title and
                                    // new-budget hint. A value of 0 or below keeps the texts from
                                    // the layout.
                                    if (j > 0) {
                                        ((TextView) frameTextBinding2.fourthView).setText(context2.getString(R.string.update_budget));
                                        textInputLayout2.setHint(context2.getString(R.string.new_budget));
                                    }
                                    ((TextView) frameTextBinding2.thirdView).setOnClickListener(new DispatchClickListener(14, this, frameTextBinding2));
                                    // thirdView's click goes to DispatchClickListener with code
                                    // 14, receiving this dialog first and the binding second.
                                    // subtitleView's click goes to ActionClickListener with kind
                                    // 3.
                                    frameTextBinding2.subtitleView.setOnClickListener(new ActionClickListener(this, 3));
                                    return;
                                }
                                d0_2.i0("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null fetch. For example, a layout without txt_amount gives a
        // message naming txt_amount.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
