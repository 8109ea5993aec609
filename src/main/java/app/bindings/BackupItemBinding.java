package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a list row with a name, a second line and a symbol (list_item_currency).
 */
public final class BackupItemBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView nameText;
    public final TextView secondaryText;
    public final TextView symbolText;

    public BackupItemBinding(ConstraintLayout root, ConstraintLayout container, TextView nameText,
            TextView secondaryText, TextView symbolText, int variant) {
        this.variant = variant;
        this.root = root;
        this.container = container;
        this.nameText = nameText;
        this.secondaryText = secondaryText;
        this.symbolText = symbolText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
