/*
 * Shows eight fixed preview rows, each coloured from three parallel resource tables indexed by
 * adapter position. onCreateViewHolder inflates the preview layout, checks that seven child views
 * exist and wraps them in a FrameTextBinding held by an AppWidgetPreviewHolder. onBindViewHolder
 * resolves the tint, background and text colours for the position, paints the header background,
 * two image tints, both texts and one text's start drawable, then applies the shared alpha.
 * Setting alpha and then calling refresh rebinds the rows already on screen.
 */
package app.pelledor.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.ArraysKt;

import app.bindings.FrameTextBinding;

import pro.pelledor.R;

import app.util3.AppHelpers;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import c0.a_2;
import dc.d0_2;
import z.k_2;

public final class AppWidgetPreviewAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Opacity given to each row's header on bind, where 1.0 is fully opaque. Changing it does not
     * touch rows already bound, so refresh must follow.
     */
    public float alpha = 1.0F;

    @Override
    public final int getItemCount() {
        // Fixed at eight to match the length of each colour table, so positions run from 0 to 7
        // and every position has an entry.
        return 8;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        FrameTextBinding binding = ((AppWidgetPreviewHolder) holder).binding;

        Context context = ((RelativeLayout) binding.headerView).getContext();
        // Only TINTS is measured here, which covers BACKGROUND and TEXT_COLORS because all three
        // hold eight entries, so the three tables must keep the same length.
        if (position < 0 || position >= TINTS.length) {
            throw new IllegalArgumentException();
        }
        Integer[] icons = AppHelpers.icons;
        // One index picks one entry from each table: position 2 takes blue_dark_primary,
        // blue_dark_background and blue_dark_onPrimaryContainer.
        int tint = k_2.getColor(context, TINTS[position]);
        context = ((RelativeLayout) binding.headerView).getContext();
        int background = k_2.getColor(context, BACKGROUND[position]);
        context = ((RelativeLayout) binding.headerView).getContext();
        int textColor = k_2.getColor(context, TEXT_COLORS[position]);
        // Two values derived from the text colour with arguments 230 and 153: the first colours
        // the title, the second tints both images.
        int sub = a_2.d(textColor, 230);
        int sub2 = a_2.d(textColor, 153);

        Drawable rootBackground = ((RelativeLayout) binding.headerView).getBackground();
        // A header without a background drawable skips this step; SRC_IN paints the drawable in
        // the background colour while keeping its shape.
        if (rootBackground != null) {
            rootBackground.setColorFilter(new PorterDuffColorFilter(background, PorterDuff.Mode.SRC_IN));
        }
        ((ImageView) binding.thirdView).setImageTintList(ColorStateList.valueOf(sub2));
        ((ImageView) binding.firstView).setImageTintList(ColorStateList.valueOf(sub2));
        binding.titleView.setTextColor(sub);
        binding.subtitleView.setTextColor(tint);
        // getOrNull gives null instead of throwing on an empty array, and slot 0, the start
        // drawable, may itself be null; both cases skip tinting.
        Drawable drawable = (Drawable) ArraysKt.getOrNull(binding.subtitleView.getCompoundDrawablesRelative(), 0);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the colour filter does not spread to
            // other views that share the same drawable resource.
            drawable = drawable.mutate();
        }
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
        }
        ((RelativeLayout) binding.headerView).setAlpha(alpha);
    }

    /** Rebinds every preview, e.g. after the opacity changed. */
    public final void refresh() {
        // Rebinds all eight rows, which reapplies the colours and the current alpha.
        notifyDataSetChanged();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_app_widget_preview, parent, false);
        // i is set before each lookup, so a failed lookup names the first missing view in the
        // exception below.
        int i = R.id.img_minus;
        ImageView imgMinus = (ImageView) d0_2.v(view, i);
        if (imgMinus != null) {
            i = R.id.img_next;
            ImageView imgNext = (ImageView) d0_2.v(view, i);
            if (imgNext != null) {
                i = R.id.img_plus;
                ImageView imgPlus = (ImageView) d0_2.v(view, i);
                if (imgPlus != null) {
                    i = R.id.img_prev;
                    ImageView imgPrev = (ImageView) d0_2.v(view, i);
                    if (imgPrev != null) {
                        i = R.id.rl_root;
                        RelativeLayout rlRoot = (RelativeLayout) d0_2.v(view, i);
                        if (rlRoot != null) {
                            i = R.id.txt_asset;
                            TextView txtAsset = (TextView) d0_2.v(view, i);
                            if (txtAsset != null) {
                                i = R.id.txt_balance;
                                TextView txtBalance = (TextView) d0_2.v(view, i);
                                if (txtBalance != null) {
                                    // The layout's root must be a FrameLayout, or this cast throws
                                    // ClassCastException.
                                    FrameTextBinding binding =
                                            new FrameTextBinding(
                                                    (FrameLayout) view,
                                                    imgMinus,
                                                    imgNext,
                                                    imgPlus,
                                                    imgPrev,
                                                    rlRoot,
                                                    txtAsset,
                                                    txtBalance);
                                    return new AppWidgetPreviewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ";
        throw new NullPointerException(s.concat(view.getResources().getResourceName(i)));
    }

    // Colour resources per preview position
    private static final int[] TINTS = {
            R.color.pink_dark_primary,
            R.color.purple_dark_primary,
            R.color.blue_dark_primary,
            R.color.orange_dark_primary,
            R.color.pink_light_primary,
            R.color.purple_light_primary,
            R.color.blue_light_primary,
            R.color.orange_light_primary
    };

    /**
     * Index i in TINTS, TEXT_COLORS and BACKGROUND describes the same preview: the first four
     * entries are dark variants and the last four light ones, each in pink, purple, blue, orange
     * order.
     */
    private static final int[] TEXT_COLORS = {
            R.color.pink_dark_onPrimaryContainer,
            R.color.purple_dark_onPrimaryContainer,
            R.color.blue_dark_onPrimaryContainer,
            R.color.orange_dark_onPrimaryContainer,
            R.color.pink_light_onPrimaryContainer,
            R.color.purple_light_onPrimaryContainer,
            R.color.blue_light_onPrimaryContainer,
            R.color.orange_light_onPrimaryContainer
    };

    private static final int[] BACKGROUND = {
            R.color.pink_dark_background,
            R.color.purple_dark_background,
            R.color.blue_dark_background,
            R.color.orange_dark_background,
            R.color.pink_light_background,
            R.color.purple_light_background,
            R.color.blue_light_background,
            R.color.orange_light_background
    };
}
