/*
 * Holds the compact asset row's four views as public final fields, set once in the constructor in
 * parameter order, and getRoot returns the root as a plain View. clickTarget is a separate
 * ConstraintLayout field with its own argument.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of list_item_asset_compact: a colour indicator and the asset's name. */
public final class AssetCompactBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clickTarget;
    public final ImageView indicator;
    public final TextView name;

    public AssetCompactBinding(ConstraintLayout root, ConstraintLayout clickTarget, ImageView indicator, TextView name) {
        this.root = root;
        this.clickTarget = clickTarget;
        this.indicator = indicator;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
