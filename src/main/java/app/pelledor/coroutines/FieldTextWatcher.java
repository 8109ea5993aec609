package app.pelledor.coroutines;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.Account2;
import kotlin.text.StringsKt;
import com.google.android.material.textfield.TextInputLayout;
import pro.pelledor.R;
import app.model.Label;
import app.pelledor.ui.fragments.CurrencyFragment;
import app.pelledor.ui.fragments.LabelFragment;

/**
 * Text watcher of the edit screens, by id: 4 checks and keeps the name of a custom currency, 5
 * checks the name of a label and keeps it as a #tag or @person, 6 keeps the currency symbol of
 * CurrencyFragment and refreshes its examples, 8 keeps the notes of LabelFragment's label. Ids 4
 * and 5 do what MultiTextWatcher types 4 and 5 do for these screens; MultiTextWatcher also serves the transaction sheet, the asset screen and two dialogs,
 * and is built with them.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final Object owner;
    public final int id;

    public FieldTextWatcher(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (id) {
            case 4: {
                CurrencyFragment fragment = (CurrencyFragment) owner;
                fragment.binding.tilName.setError(s == null || StringsKt.isBlank(s) ? fragment.getString(R.string.error_enter_name) : null);
                Account2 currency = fragment.currency;
                // Only a custom currency (type 1) is renamed.
                if (currency != null && currency.type == 1) {
                    currency.name = s != null ? StringsKt.trim((CharSequence) s.toString()).toString() : "";
                }
                return;
            }
            case 5: {
                LabelFragment fragment = (LabelFragment) owner;
                TextInputLayout nameField = (TextInputLayout) fragment.binding.sixthView;
                if (s == null || StringsKt.isBlank(s)) {
                    nameField.setError(fragment.getString(R.string.error_enter_name));
                } else {
                    nameField.setError(fragment.namePattern.matcher(s).matches() ? null : fragment.getString(R.string.error_label_format));
                }
                Label label = fragment.currentTag;
                if (label != null) {
                    // "Eating out" becomes "#Eating_out" for a tag and "@Eating_out" for a person;
                    // a blank name stays empty, without a prefix.
                    String trim = s != null ? StringsKt.trim((CharSequence) s.toString()).toString() : "";
                    label.name = StringsKt.isBlank(trim) ? "" : (fragment.getTagViewModel().isPerson ? "@" : "#") + String.join("_", trim.split("\\x20+"));
                }
                return;
            }
            case 6: {
                CurrencyFragment fragment = (CurrencyFragment) owner;
                Account2 currency = fragment.currency;
                if (currency != null) {
                    currency.symbol = s != null ? s.toString().trim() : null;
                }
                // While populateViews itself fills the field, the form is not yet bound.
                if (fragment.formBound) {
                    fragment.populateViews();
                }
                return;
            }
            default: {
                Label label = ((LabelFragment) owner).currentTag;
                if (label != null) {
                    label.notes = s != null ? s.toString().trim() : null;
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
