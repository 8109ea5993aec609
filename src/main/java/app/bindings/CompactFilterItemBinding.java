package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Row binding of an entry of the filters popup (list_item_filter_selection): the clickable root and its name. */
public final class CompactFilterItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layoutItem;
    public final TextView txtName;

    public CompactFilterItemBinding(LinearLayout root, LinearLayout layoutItem, TextView txtName) {
        this.root = root;
        this.layoutItem = layoutItem;
        this.txtName = txtName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
