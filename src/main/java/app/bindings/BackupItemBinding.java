package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a list row with a name, a second line and a symbol (list_item_currency). A
 * backup row (list_item_backup, variant 0) holds its date, name and size in the same three places.
 */
public final class BackupItemBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView nameText;
    public final TextView secondaryText;
    public final TextView symbolText;
    // The backup row's names of the same views
    public final ConstraintLayout clickTarget;
    public final TextView date;
    public final TextView name;
    public final TextView size;

    public BackupItemBinding(ConstraintLayout root, ConstraintLayout container, TextView nameText,
            TextView secondaryText, TextView symbolText, int variant) {
        this.variant = variant;
        this.root = root;
        this.container = container;
        this.nameText = nameText;
        this.secondaryText = secondaryText;
        this.symbolText = symbolText;
        this.clickTarget = container;
        this.date = nameText;
        this.name = secondaryText;
        this.size = symbolText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
