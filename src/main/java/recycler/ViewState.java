package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's State, under the name the scrollbar helpers take. */
public class ViewState extends RecyclerView.State {
}
