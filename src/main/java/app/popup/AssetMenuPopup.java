/*
 * Builds a small menu for an asset with a reorder item and a delete item; reorderEnabled decides
 * which one of the two is visible. Each item gets an AssetMenuItemListener that sends 1 (reorder)
 * or 2 (delete) to onSelect and then dismisses the popup. If a required child view is absent,
 * construction stops with a NullPointerException that names the first view not found.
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
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;

import app.util3.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class AssetMenuPopup extends PopupWindow {
    public final boolean reorderEnabled;
    public final Function1 onSelect;
    /**
     * Pixel width read from a dimension resource and exposed to callers; the window's own width is
     * set to WRAP_CONTENT.
     */
    public final int menuWidth;


    public AssetMenuPopup(Context ctx, boolean reorderEnabled, Function1 onSelect) {
        super(ctx);
        this.reorderEnabled = reorderEnabled;
        this.onSelect = onSelect;
        menuWidth = ctx.getResources().getDimensionPixelSize(R.dimen.menu_popup_width);

        View view = LayoutInflater.from(ctx).inflate(R.layout.popup_asset_menu, null, false);
        LinearLayout root = (LinearLayout) view;
        // missingId always holds the view being looked up, so the throw at the end names whichever
        // lookup failed first, for example txt_reorder when txt_delete was found.
        int missingId = R.id.txt_delete;
        TextView txtDelete = (TextView) ViewBindings.findChildViewById(view, R.id.txt_delete);
        if (txtDelete != null) {
            missingId = R.id.txt_reorder;
            TextView txtReorder = (TextView) ViewBindings.findChildViewById(view, R.id.txt_reorder);
            if (txtReorder != null) {
                Drawable background = root.getBackground();
                if (background != null) {
                    // Tints the layout's background with the elevation colour for level 2; SRC_IN
                    // keeps the drawable's shape and replaces its colour.
                    background.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveElevationColor(ctx, 2), PorterDuff.Mode.SRC_IN));
                }

                txtReorder.setOnClickListener(new AssetMenuItemListener(this, 0));
                txtDelete.setOnClickListener(new AssetMenuItemListener(this, 1));

                // Exactly one item is visible: reorder when reorderEnabled is true, delete
                // otherwise.
                txtReorder.setVisibility(reorderEnabled ? View.VISIBLE : View.GONE);
                txtDelete.setVisibility(reorderEnabled ? View.GONE : View.VISIBLE);

                // With no window background, the tinted layout background is the visible surface.
                setBackgroundDrawable(null);
                setAnimationStyle(R.style.PopupAnimation);
                setFocusable(true);
                setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Fixed 60 dp height, since exactly one item is shown.
                setHeight(AppHelpers.dpToPx(ctx, 60));
                setElevation(AppHelpers.dpToPx(ctx, 4));
                setContentView(root);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
