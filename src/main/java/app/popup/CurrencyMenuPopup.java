/*
 * Builds a currency menu that shows either a reset-defaults item or a delete item. A selectedType
 * of 1 shows delete, and any other value shows reset-defaults. Each item gets a
 * CurrencyMenuItemListener that reports 1 or 2 to onSelect and dismisses the popup. A missing
 * child view stops construction with a NullPointerException naming the first view not found.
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

import app.pelledor.coroutines.CurrencyCallback;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;

import app.util3.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class CurrencyMenuPopup extends PopupWindow {
    /**
     * Only compared with 1, both here and by CurrencyMenuItemListener; every other value,
     * including 0 or negatives, counts as not 1.
     */
    public final int selectedType;
    public final Function1 onSelect;
    /**
     * Pixel width from menu_popup_width, exposed to callers; the window width is WRAP_CONTENT.
     */
    public final int menuWidth;


    public CurrencyMenuPopup(int selectedType, Context ctx, CurrencyCallback onSelect) {
        super(ctx);
        this.selectedType = selectedType;
        this.onSelect = onSelect;
        this.menuWidth = ctx.getResources().getDimensionPixelSize(R.dimen.menu_popup_width);

        View view = LayoutInflater.from(ctx).inflate(R.layout.popup_currency_menu, null, false);
        LinearLayout root = (LinearLayout) view;
        // Updated before each lookup, so the final throw names the view that was not found.
        int missingId = R.id.txt_delete;
        TextView txtDelete = (TextView) ViewBindings.findChildViewById(view, R.id.txt_delete);
        if (txtDelete != null) {
            missingId = R.id.txt_reset_defaults;
            TextView txtResetDefaults = (TextView) ViewBindings.findChildViewById(view, R.id.txt_reset_defaults);
            if (txtResetDefaults != null) {
                Drawable background = root.getBackground();
                if (background != null) {
                    // Tints the background with the level 2 elevation colour; SRC_IN keeps the
                    // drawable's shape.
                    background.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveElevationColor(ctx, 2), PorterDuff.Mode.SRC_IN));
                }

                txtResetDefaults.setOnClickListener(new CurrencyMenuItemListener(this, 0));
                txtDelete.setOnClickListener(new CurrencyMenuItemListener(this, 1));

                // These two tests are complementary, so exactly one item is visible; for example,
                // type 3 shows reset-defaults only.
                txtResetDefaults.setVisibility(selectedType != 1 ? View.VISIBLE : View.GONE);
                txtDelete.setVisibility(selectedType == 1 ? View.VISIBLE : View.GONE);

                setBackgroundDrawable(null);
                setAnimationStyle(R.style.PopupAnimation);
                setFocusable(true);
                setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Fixed 60 dp height, matching a single visible item.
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
