package animation

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag to reorder for the asset list: a row held and dragged moves up or down; once it is dropped
 * somewhere else, onMoved gets its (from, to) adapter positions. swipeDirs is passed on to
 * ItemTouchHelper (0: no swipe).
 */
class SwipeCallback(
    swipeDirs: Int,
    val context: Context,
    private val onMoved: (Pair<Int, Int>) -> Unit,
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, swipeDirs) {

    private var from = -1
    private var to = -1

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (from == -1) from = viewHolder.bindingAdapterPosition
        to = target.bindingAdapterPosition
        recyclerView.adapter?.notifyItemMoved(viewHolder.bindingAdapterPosition, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (from != -1 && to != -1 && from != to) {
            // The row goes back to where the adapter's data still has it: the list refreshed from
            // the stored order then moves it once, instead of a second time.
            recyclerView.adapter?.notifyItemMoved(to, from)
            onMoved(from to to)
        }
        from = -1
        to = -1
    }
}
