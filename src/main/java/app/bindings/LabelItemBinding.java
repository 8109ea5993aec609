package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding of list_item_label (variant 0: notes icon, name, usages) and list_item_report
 * (variant 1: menu icon, name, range text). The root is also the clickable item layout.
 */
public final class LabelItemBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ConstraintLayout layoutItem;
    public final ImageView imgNotes;
    public final ImageView imgMenu;
    public final TextView txtName;
    public final TextView txtUsages;

    public LabelItemBinding(ConstraintLayout root, ConstraintLayout layoutItem, ImageView icon, TextView txtName, TextView txtUsages, int variant) {
        this.variant = variant;
        this.root = root;
        this.layoutItem = layoutItem;
        this.imgNotes = icon;
        this.imgMenu = icon;
        this.txtName = txtName;
        this.txtUsages = txtUsages;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
