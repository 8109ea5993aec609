/*
 * Holds a list row's views as public final fields for either of two layouts, with the variant
 * field recording which layout it is.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding shared by list_item_label (variant 0: notes marker, name, usages) and
 * list_item_report (variant 1: menu button, name, range).
 */
public final class LabelItemBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ConstraintLayout layoutItem;
    /**
     * imgNotes and imgMenu are both set from the one image argument, so they always name the same
     * ImageView. The class never reads variant itself, which leaves the caller to pick the name
     * that fits the row.
     */
    public final ImageView imgNotes;
    public final ImageView imgMenu;
    public final TextView txtName;
    public final TextView txtUsages;

    public LabelItemBinding(ConstraintLayout root, ConstraintLayout layoutItem, ImageView image, TextView txtName, TextView txtUsages, int variant) {
        this.variant = variant;
        this.root = root;
        this.layoutItem = layoutItem;
        this.imgNotes = image;
        this.imgMenu = image;
        this.txtName = txtName;
        this.txtUsages = txtUsages;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
