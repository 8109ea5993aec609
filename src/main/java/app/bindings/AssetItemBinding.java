/*
 * Holds the asset row's six views as public final fields, each assigned once in the constructor
 * from the argument at the same position. name, notes and trans are all TextViews, so only the
 * argument order tells them apart. getRoot returns the root typed as View.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of list_item_asset: colour indicator, name, notes and transaction count. */
public final class AssetItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clickTarget;
    public final ImageView indicator;
    public final TextView name;
    public final TextView notes;
    public final TextView trans;

    public AssetItemBinding(ConstraintLayout root, ConstraintLayout clickTarget, ImageView indicator, TextView name,
            TextView notes, TextView trans) {
        this.root = root;
        this.clickTarget = clickTarget;
        this.indicator = indicator;
        this.name = name;
        this.notes = notes;
        this.trans = trans;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
