/*
 * Shows a paged list of assets in a drop-down under an anchor view. The constructor inflates the
 * layout, attaches an AssetListAdapter whose selection callback is built with this popup, tints
 * the background and sets the window options. showDropDownAndLoad then sizes the window from an
 * item count, shows it, and passes the paging data to the adapter. That method follows the
 * compiled form of a Kotlin suspend function: it returns COROUTINE_SUSPENDED when submitData
 * suspends and Unit otherwise.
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

import app.pelledor.adapter.AssetListAdapter;

import animation.ListItemAnimator;

import db.AssetSelectionCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.paging.PagingData;

import pro.pelledor.R;

import app.util3.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class AssetsPopup extends PopupWindow {


    public final Context context;
    public final Function1 onSelect;
    public final AssetListAdapter adapter;
    /**
     * Pixel width from the popup_width dimension, exposed to callers; the window itself wraps its
     * content.
     */
    public final int popupWidth;

    public AssetsPopup(Context ctx, Function1 onSelect) {
        super(ctx);
        this.context = ctx;
        this.onSelect = onSelect;
        this.popupWidth = ctx.getResources().getDimensionPixelSize(R.dimen.popup_width);

        View view = LayoutInflater.from(ctx).inflate(R.layout.popup_assets, null, false);
        LinearLayout root = (LinearLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_assets);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv_assets);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        AssetListAdapter adapter = new AssetListAdapter(ctx, true, new AssetSelectionCallback(this, 1));
        this.adapter = adapter;

        Drawable background = root.getBackground();
        if (background != null) {
            background.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveElevationColor(ctx, 2), PorterDuff.Mode.SRC_IN));
        }

        // ListItemAnimator animates row insertions and removals as new paging data arrives.
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new ListItemAnimator());

        setBackgroundDrawable(null);
        setAnimationStyle(R.style.PopupAnimation);
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setElevation(AppHelpers.dpToPx(ctx, 4));
        setContentView(root);
    }

    /**
     * holder is a pair of item count and PagingData; a null holder returns Unit at once, without
     * showing or loading anything.
     */
    public final Object showDropDownAndLoad(Pair holder, View anchor, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        if (holder == null) {
            return unit;
        }
        int size = ((Number) holder.getFirst()).intValue();
        // Height in dp: more than three items caps at 176 dp and the list scrolls inside it;
        // otherwise each row is 48 dp plus 12 dp of padding, so 2 items give 108 dp and 0 items
        // give 12 dp.
        int height = size > 3 ? 176 : (size * 48) + 12;

        setHeight(AppHelpers.dpToPx(context, height));
        // The window is shown before the data is submitted, 12 dp below the anchor and with no
        // horizontal offset.
        showAsDropDown(anchor, 0, AppHelpers.dpToPx(context, 12));

        // submitData may suspend; returning its marker lets the coroutine machinery resume the
        // caller later.
        Object object = this.adapter.submitData((PagingData) holder.getSecond(), continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        } else {
            return unit;
        }
    }


}
