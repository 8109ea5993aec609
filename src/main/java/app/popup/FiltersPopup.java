/*
 * Shows a list of filter entries just below an anchor view, kept inside the screen width. The
 * constructor builds a FilterSelectionAdapter whose item lambda passes the picked entry to
 * callback and dismisses the popup. showAtAnchor takes a pair of item count and list, sets the
 * window height from the count, computes an on-screen position, shows the popup, and only then
 * submits the list to the adapter.
 */
package app.popup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.adapter.FilterSelectionAdapter;

import animation.ListItemAnimator;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import pro.pelledor.R;

import app.ui.sheets.FiltersSelectionHandler;

import app.util3.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class FiltersPopup extends PopupWindow {


    public final Context context;
    public final Function1 callback;
    public final FilterSelectionAdapter adapter;
    /**
     * Pixel width from popup_width; showAtAnchor uses it to pull the popup left when it would pass
     * the right screen edge, while the window itself wraps its content.
     */
    public final int popupWidth;

    public FiltersPopup(Context context, FiltersSelectionHandler callback) {
        super(context);
        this.context = context;
        this.callback = callback;

        this.popupWidth = context.getResources().getDimensionPixelSize(R.dimen.popup_width);

        View view = LayoutInflater.from(context).inflate(R.layout.popup_filters, null, false);
        LinearLayout root = (LinearLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_filters);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv_filters);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The lambda's second argument, the clicked row view, is ignored; only the entry reaches
        // the callback.
        FilterSelectionAdapter filterSelectionAdapter = new FilterSelectionAdapter(true, (item, itemView) -> {
            // A picked entry goes to the callback and closes the popup.
            callback.invoke(item);
            dismiss();
            return kotlin.Unit.INSTANCE;
        });
        this.adapter = filterSelectionAdapter;

        Drawable background = root.getBackground();
        if (background != null) {
            background.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveElevationColor(context, 2), PorterDuff.Mode.SRC_IN));
        }

        // The adapter is cast to RecyclerView.Adapter so it can be passed to setAdapter.
        recyclerView.setAdapter((RecyclerView.Adapter<?>) filterSelectionAdapter);
        recyclerView.setItemAnimator(new ListItemAnimator());

        setBackgroundDrawable(null);
        setAnimationStyle(R.style.PopupAnimation);
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setElevation(AppHelpers.dpToPx(context, 4));
        setContentView(root);
    }

    /**
     * holder must be non-null: its first value is the item count as a Number, and its second is
     * the List handed to the adapter.
     */
    public final void showAtAnchor(Pair holder, View anchor) {
        int size = ((Number) holder.getFirst()).intValue();
        // In dp, more than three items cap the height at 176, so the list scrolls; otherwise it is
        // 48 per row plus 12, so 3 items give 156 and 1 item gives 60.
        int height = size > 3 ? 176 : (size * 48) + 12;

        setHeight(AppHelpers.dpToPx(context, height));
        int popupWidth = this.popupWidth;

        // place the popup just below the anchor
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int popupX = location[0];

        // ensure popup stays on screen horizontally
        if (popupX + popupWidth + AppHelpers.dpToPx(context, 24) > context.getResources().getDisplayMetrics().widthPixels) {
            popupX = context.getResources().getDisplayMetrics().widthPixels - popupWidth - AppHelpers.dpToPx(context, 24);
        }

        // Vertical position is the anchor's bottom edge plus 12 dp, taken in the same screen
        // coordinates as popupX.
        int popupY = location[1] + anchor.getHeight() + AppHelpers.dpToPx(context, 12);

        // TOP|LEFT gravity makes popupX and popupY offsets from the top-left corner, matching the
        // getLocationOnScreen values.
        showAtLocation(anchor, android.view.Gravity.TOP | android.view.Gravity.LEFT, popupX, popupY);

        // The list is submitted after the window is shown, so the rows fill an already visible
        // popup.
        this.adapter.submitList((List) holder.getSecond());
    }
}
