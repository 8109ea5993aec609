package recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's LayoutManager, under the name the scrollbar helpers take. */
public final class LayoutController {
    public final RecyclerView.LayoutManager manager;

    public LayoutController(RecyclerView.LayoutManager manager) {
        this.manager = manager;
    }

    public int getChildCount() {
        return manager.getChildCount();
    }

    /** The adapter position of a laid-out child, as LayoutManager.getPosition reads it. */
    public static int getPosition(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
