/*
 * Editor action handler for two inputs of a currency form, picked by the selector given at
 * construction: selector 0 acts on tilName, and any other value acts on tilSymbol. When the
 * keyboard reports the done action, the field's EditText loses focus and the keyboard is hidden,
 * and the event is reported as handled. Any other action returns false, so the default handling
 * still runs.
 */
package app.pelledor.coroutines;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.bindings.CurrencyInputHolder;
import app.pelledor.ui.fragments.CurrencyFragment;

import com.google.android.material.textfield.TextInputLayout;
import helpers.UiExtensions;

public final class CurrencyEditorListener implements TextView.OnEditorActionListener {
    public final int type;
    public final CurrencyInputHolder binding;

    public CurrencyEditorListener(CurrencyInputHolder currencyInputHolder, int i) {
        this.type = i;
        this.binding = currencyInputHolder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        boolean handled;
        int type = this.type;
        CurrencyInputHolder currencyInputHolder = this.binding;
        switch (type) {
            case 0:
                int defaultCode = CurrencyFragment.defaultCode;
                // 6 is the "done" IME action
                if (i == 6) {
                    TextInputLayout tilFromAmount = currencyInputHolder.tilName;
                    // getEditText can return null when the layout holds no EditText, so each use
                    // is checked before it is touched.
                    EditText editText = tilFromAmount.getEditText();
                    if (editText != null) {
                        editText.clearFocus();
                    }
                    EditText editText2 = tilFromAmount.getEditText();
                    if (editText2 != null) {
                        UiExtensions.hideKeyboard(editText2);
                    }
                    // Returning true consumes the action, so the system does not apply its own
                    // done behaviour on top.
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            default:
                int defaultCode2 = CurrencyFragment.defaultCode;
                if (i == 6) {
                    // Same steps as the first branch, applied to the symbol field instead of the
                    // name field.
                    TextInputLayout tilToAmount = currencyInputHolder.tilSymbol;
                    EditText editText3 = tilToAmount.getEditText();
                    if (editText3 != null) {
                        editText3.clearFocus();
                    }
                    EditText editText4 = tilToAmount.getEditText();
                    if (editText4 != null) {
                        UiExtensions.hideKeyboard(editText4);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
