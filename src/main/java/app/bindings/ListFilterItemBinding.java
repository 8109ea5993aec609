package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Row binding of a filter entry in the filters sheet (list_item_filter): the clickable root and its name. */
public final class ListFilterItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layoutItem;
    public final TextView txtName;

    public ListFilterItemBinding(LinearLayout root, LinearLayout layoutItem, TextView txtName) {
        this.root = root;
        this.layoutItem = layoutItem;
        this.txtName = txtName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
