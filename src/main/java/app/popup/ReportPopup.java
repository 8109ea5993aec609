/*
 * Popup menu of a report, inflated with rename and delete entries. A tap on either entry first
 * dismisses the popup, then passes the entry's code to onSelect. The window's own background is
 * cleared, so the inflated layout's background, tinted to an elevation colour, is what shows.
 */
package app.popup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util3.AppHelpers;
import kotlin.jvm.functions.Function1;
import pro.pelledor.R;

/**
 * Menu of a report: onSelect receives 1 for rename and 2 for delete. The report screen has its
 * own rename button, so there (deleteOnly) the menu shows delete alone.
 */
public final class ReportPopup extends PopupWindow {
    public final boolean deleteOnly;
    public final Function1 onSelect;
    public final int popupWidth;

    public ReportPopup(Context ctx, boolean deleteOnly, Function1 onSelect) {
        super(ctx);
        this.deleteOnly = deleteOnly;
        this.onSelect = onSelect;
        popupWidth = ctx.getResources().getDimensionPixelSize(R.dimen.menu_popup_width);
        View root = LayoutInflater.from(ctx).inflate(R.layout.popup_report, null, false);
        TextView txtRename = root.findViewById(R.id.txt_rename);
        TextView txtDelete = root.findViewById(R.id.txt_delete);
        Drawable background = root.getBackground();
        if (background != null) {
            // SRC_IN keeps the background's shape and replaces its colour with the colour
            // resolveElevationColor gives for level 2.
            background.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveElevationColor(ctx, 2), PorterDuff.Mode.SRC_IN));
        }
        // GONE rather than INVISIBLE, so the hidden rename entry takes no space and cannot be
        // tapped.
        txtRename.setVisibility(deleteOnly ? View.GONE : View.VISIBLE);
        txtRename.setOnClickListener(v -> { dismiss(); onSelect.invoke(1); });
        txtDelete.setOnClickListener(v -> { dismiss(); onSelect.invoke(2); });
        // With no window background, only the content view's tinted background is drawn.
        setBackgroundDrawable(null);
        setFocusable(true);
        // A focusable popup closes on an outside tap or back press; the keyboard is not brought up
        // for it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setElevation(AppHelpers.dpToPx(ctx, 4));
        setContentView(root);
    }
}
