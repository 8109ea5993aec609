package app.pelledor.coroutines;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.Account2;
import app.model.Label;
import app.pelledor.ui.fragments.CurrencyFragment;
import app.pelledor.ui.fragments.LabelFragment;

/**
 * Text watcher of the edit screens, by id: 6 keeps the currency symbol of CurrencyFragment and
 * refreshes its examples, 8 keeps the notes of LabelFragment's label.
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
