package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding shared by list_item_backup (variant 0: date, name, size) and list_item_currency
 * (variant 1: name, secondary name, symbol). The three text views keep their order under both sets
 * of names.
 */
public final class BackupItemBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ConstraintLayout clickTarget;
    public final TextView date;
    public final TextView name;
    public final TextView size;
    public final TextView nameText;
    public final TextView secondaryText;
    public final TextView symbolText;

    public BackupItemBinding(ConstraintLayout root, ConstraintLayout container, TextView first, TextView second, TextView third, int variant) {
        this.variant = variant;
        this.root = root;
        this.container = container;
        this.clickTarget = container;
        this.date = first;
        this.name = second;
        this.size = third;
        this.nameText = first;
        this.secondaryText = second;
        this.symbolText = third;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
