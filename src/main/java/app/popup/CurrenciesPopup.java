/*
 * Builds a popup that lists currencies in a RecyclerView backed by a CurrencyAdapter. The
 * adapter's item callback is a CallbackLambda built with this popup. If rv_currencies is absent,
 * the constructor throws a NullPointerException naming it. Otherwise it tints the root background
 * with the elevation colour and configures the window as focusable, animated and content-wrapping.
 * Filling the adapter and showing the window are left to the code that holds the popup.
 */
package app.popup;

import app.pelledor.lambdas.CallbackLambda;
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

import app.pelledor.adapter.CurrencyAdapter;

import animation.ListItemAnimator;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;

import app.util3.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class CurrenciesPopup extends PopupWindow {


    public final Context context;
    public final Function1 onSelect;
    public final CurrencyAdapter adapter;

    public CurrenciesPopup(Context ctx, Function1 onSelect) {
        super(ctx);
        this.context = ctx;
        this.onSelect = onSelect;

        View view = LayoutInflater.from(ctx).inflate(R.layout.popup_currencies, null, false);
        LinearLayout root = (LinearLayout) view;
        // ViewBindings returns null when the id is absent from the inflated layout, which leads to
        // the NullPointerException below.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_currencies);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv_currencies);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CurrencyAdapter adapter = new CurrencyAdapter(ctx, true, new CallbackLambda(this, 19));
        this.adapter = adapter;

        Drawable background = root.getBackground();
        if (background != null) {
            // SRC_IN tints the background drawable with the level 2 elevation colour while keeping
            // its shape.
            background.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveElevationColor(ctx, 2), PorterDuff.Mode.SRC_IN));
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new ListItemAnimator());

        // Removing the window background leaves the tinted layout background as the visible
        // surface.
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.PopupAnimation);
        // Focusable so the popup takes input focus; INPUT_METHOD_NOT_NEEDED means it does not ask
        // for the soft keyboard.
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setElevation(AppHelpers.dpToPx(ctx, 4));
        setContentView(root);
    }
}
