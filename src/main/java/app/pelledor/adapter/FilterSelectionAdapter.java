/*
 * Binds a list of filter entries into one of two row layouts, chosen once by the compact flag. The
 * entries are asset summaries, tag actions, an all-labels entry, the FilterItemRangeAction
 * singleton and an add entry. onCreateViewHolder inflates the chosen layout and wraps its binding
 * in a FilterViewHolder together with onItemClick. onBindViewHolder then dispatches on the item's
 * runtime type to set the text, start icon, paddings, background and tints of the row's txtName,
 * and gives layoutItem an ItemClickListener built from the holder and the item. submitList
 * installs new lists: the first call announces every row as inserted, and later calls dispatch a
 * DiffUtil result.
 */
package app.pelledor.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.model.AddFilterItem;
import app.model.AllLabelsFilterItem;
import app.model.AssetSummary;
import app.model.FilterItem;
import app.model.FilterItemRangeAction;
import app.model.FilterItemTagAction;
import app.bindings.CompactFilterItemBinding;
import app.bindings.ListFilterItemBinding;
import app.ui.holders.FilterViewHolder;
import app.ui.holders.ItemClickListener;
import app.util3.AppHelpers;

import java.util.List;

import kotlin.jvm.functions.Function2;

import pro.pelledor.R;
import collections.ArrayHelpers;
import color.ColorUtils;
import common.Intrinsics;
import compat.ContextColors;

public final class FilterSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime. It decides which layout every view holder gets, and so
     * which binding branch onBindViewHolder takes.
     */
    public final boolean compact;
    /**
     * Not invoked here. It is handed to each FilterViewHolder at creation.
     */
    public final Function2 onItemClick;
    /**
     * Null until the first submitList. getItemCount and onBindViewHolder read it directly. It
     * holds the caller's list by reference, so in-place changes reach the screen only when the
     * adapter is notified.
     */
    public List filters;

    public FilterSelectionAdapter(boolean compact, Function2 onItemClick) {
        this.compact = compact;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        // Zero until a list has been submitted.
        List list = this.filters;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a FilterViewHolder.
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        List list = this.filters;
        if (list != null) {
            // A null entry leaves the recycled row as it was last bound, including its previous
            // click listener.
            FilterItem filterItem = (FilterItem) list.get(position);
            if (filterItem != null) {
                ViewBinding binding = holder.binding;
                // Rows are recycled, so each branch resets text, start icon, icon padding, view
                // padding, background and text color instead of relying on layout defaults.
                // Skipping one of these would let a previous item's look carry over into this row.
                if (binding instanceof ListFilterItemBinding) {
                    TextView textView = ((ListFilterItemBinding) binding).txtName;
                    if (filterItem instanceof AssetSummary) {
                        AssetSummary assetSummary = (AssetSummary) filterItem;
                        textView.setText(assetSummary.name);
                        // Asset rows drop the background, and the colored indicator icon carries
                        // the asset's color.
                        textView.setBackgroundResource(0);
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_asset_indicator_small, 0, 0, 0);
                        Context context = textView.getContext();
                        // getContext is checked each time because it is passed on to AppHelpers. A
                        // View's context is set when the view is created.
                        Intrinsics.checkValueNotNull(context, "context");
                        textView.setCompoundDrawablePadding(AppHelpers.dpToPx(context, 6));
                        textView.setPaddingRelative(0, 0, 0, 0);
                        // getCompoundDrawablesRelative returns start, top, end and bottom, so
                        // index 0 is the start icon just set. mutate gives this view its own
                        // drawable state, so the color filter does not tint other views that
                        // loaded the same resource.
                        Drawable drawable = (Drawable) ArrayHelpers.getOrNull(0, textView.getCompoundDrawablesRelative());
                        Drawable mutate = drawable != null ? drawable.mutate() : null;
                        if (mutate != null) {
                            Context context2 = textView.getContext();
                            Intrinsics.checkValueNotNull(context2, "context");
                            // The asset's stored color value goes through resolveCustomColor with
                            // the context before it is used as a tint.
                            int resolveCustomColor = AppHelpers.resolveCustomColor(context2, assetSummary.color);
                            // SRC_IN keeps the icon's shape and replaces its pixels with the
                            // resolved color.
                            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                            mutate.setColorFilter(new PorterDuffColorFilter(resolveCustomColor, mode));
                        }
                        Drawable background = textView.getBackground();
                        // Runs only if a background is still present, and removes any tint left by
                        // another item type.
                        if (background != null) {
                            background.setColorFilter(null);
                        }
                        Context context3 = textView.getContext();
                        Intrinsics.checkValueNotNull(context3, "context");
                        // Asset text uses the theme's colorOnBackground state list rather than the
                        // asset color, so only the indicator shows the asset's color.
                        textView.setTextColor(AppHelpers.resolveThemeColorStateList(context3, R.attr.colorOnBackground));
                    } else if (filterItem instanceof FilterItemTagAction) {
                        FilterItemTagAction filterItemTagAction = (FilterItemTagAction) filterItem;
                        textView.setText(AppHelpers.toSpacedWords(filterItemTagAction.name));
                        textView.setBackgroundResource(R.drawable.bg_label);
                        // Person tags show the person icon. Any other tag maps its icon value to a
                        // drawable through getIconRes.
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(filterItemTagAction.person ? R.drawable.ic_person : AppHelpers.getIconRes(filterItemTagAction.icon), 0, 0, 0);
                        Context context4 = textView.getContext();
                        Intrinsics.checkValueNotNull(context4, "context");
                        textView.setCompoundDrawablePadding(AppHelpers.dpToPx(context4, 3));
                        Context context5 = textView.getContext();
                        Intrinsics.checkValueNotNull(context5, "context");
                        int dpToPx = AppHelpers.dpToPx(context5, 3);
                        Context context6 = textView.getContext();
                        Intrinsics.checkValueNotNull(context6, "context");
                        // The padding is asymmetric: 3 dp at the start, where the icon sits, and 6
                        // dp at the end.
                        textView.setPaddingRelative(dpToPx, 0, AppHelpers.dpToPx(context6, 6), 0);
                        Drawable drawable2 = (Drawable) ArrayHelpers.getOrNull(0, textView.getCompoundDrawablesRelative());
                        Drawable mutate2 = drawable2 != null ? drawable2.mutate() : null;
                        // One tag color drives three things: the icon tint, the background tint
                        // from customColorWithAlpha, and the text color state list.
                        int color = filterItemTagAction.color;
                        if (mutate2 != null) {
                            Context context7 = textView.getContext();
                            Intrinsics.checkValueNotNull(context7, "context");
                            int resolveCustomColor2 = AppHelpers.resolveCustomColor(context7, color);
                            PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_IN;
                            mutate2.setColorFilter(new PorterDuffColorFilter(resolveCustomColor2, mode2));
                        }
                        Drawable background2 = textView.getBackground();
                        if (background2 != null) {
                            Context context8 = textView.getContext();
                            Intrinsics.checkValueNotNull(context8, "context");
                            // The bg_label background is tinted with an alpha-modified form of the
                            // tag color. The icon and text use the full color.
                            int customColorWithAlpha = AppHelpers.customColorWithAlpha(context8, color);
                            PorterDuff.Mode mode3 = PorterDuff.Mode.SRC_IN;
                            background2.setColorFilter(new PorterDuffColorFilter(customColorWithAlpha, mode3));
                        }
                        Context context9 = textView.getContext();
                        Intrinsics.checkValueNotNull(context9, "context");
                        // Tag text takes a color state list built from the tag color, so it
                        // matches the icon.
                        textView.setTextColor(AppHelpers.resolveCustomColorStateList(context9, color));
                    } else if (filterItem instanceof AllLabelsFilterItem) {
                        // The all-labels entry has fixed text and no icon. Clearing the compound
                        // drawable and its padding removes whatever an asset or tag row left
                        // there.
                        textView.setText(textView.getContext().getString(R.string.all_labels));
                        textView.setBackgroundResource(R.drawable.bg_filter_item);
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        textView.setCompoundDrawablePadding(0);
                        Context context10 = textView.getContext();
                        Intrinsics.checkValueNotNull(context10, "context");
                        int dpToPx2 = AppHelpers.dpToPx(context10, 6);
                        Context context11 = textView.getContext();
                        Intrinsics.checkValueNotNull(context11, "context");
                        textView.setPaddingRelative(dpToPx2, 0, AppHelpers.dpToPx(context11, 6), 0);
                        Drawable background3 = textView.getBackground();
                        if (background3 != null) {
                            Context context12 = textView.getContext();
                            Intrinsics.checkValueNotNull(context12, "context");
                            // The neutral bg_filter_item background is tinted with the theme's
                            // colorOnBackground given alpha 26 by ColorUtils.withAlpha,
                            // independent of any item color.
                            int tint = ColorUtils.withAlpha(AppHelpers.resolveThemeColor(context12, R.attr.colorOnBackground), 26);
                            PorterDuff.Mode mode4 = PorterDuff.Mode.SRC_IN;
                            background3.setColorFilter(new PorterDuffColorFilter(tint, mode4));
                        }
                        Context context13 = textView.getContext();
                        Intrinsics.checkValueNotNull(context13, "context");
                        textView.setTextColor(AppHelpers.resolveThemeColorStateList(context13, R.attr.colorOnBackground));
                    } else if (Intrinsics.areEqual(filterItem, FilterItemRangeAction.INSTANCE)) {
                        textView.setText(textView.getContext().getString(R.string.without_label));
                        textView.setBackgroundResource(R.drawable.bg_filter_item);
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        textView.setCompoundDrawablePadding(0);
                        Context context14 = textView.getContext();
                        Intrinsics.checkValueNotNull(context14, "context");
                        int dpToPx3 = AppHelpers.dpToPx(context14, 6);
                        Context context15 = textView.getContext();
                        Intrinsics.checkValueNotNull(context15, "context");
                        textView.setPaddingRelative(dpToPx3, 0, AppHelpers.dpToPx(context15, 6), 0);
                        Drawable background4 = textView.getBackground();
                        if (background4 != null) {
                            Context context16 = textView.getContext();
                            Intrinsics.checkValueNotNull(context16, "context");
                            int tint2 = ColorUtils.withAlpha(AppHelpers.resolveThemeColor(context16, R.attr.colorOnBackground), 26);
                            PorterDuff.Mode mode5 = PorterDuff.Mode.SRC_IN;
                            background4.setColorFilter(new PorterDuffColorFilter(tint2, mode5));
                        }
                        Context context17 = textView.getContext();
                        Intrinsics.checkValueNotNull(context17, "context");
                        textView.setTextColor(AppHelpers.resolveThemeColorStateList(context17, R.attr.colorOnBackground));
                    } else if (filterItem instanceof AddFilterItem) {
                        // The add entry differs from the other neutral entries only in its text
                        // and its background tint. The tint comes from the color_on_back_15 color
                        // resource instead of a theme attribute.
                        textView.setText(textView.getContext().getString(R.string.add));
                        textView.setBackgroundResource(R.drawable.bg_filter_item);
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        textView.setCompoundDrawablePadding(0);
                        Context context18 = textView.getContext();
                        Intrinsics.checkValueNotNull(context18, "context");
                        int dpToPx4 = AppHelpers.dpToPx(context18, 6);
                        Context context19 = textView.getContext();
                        Intrinsics.checkValueNotNull(context19, "context");
                        textView.setPaddingRelative(dpToPx4, 0, AppHelpers.dpToPx(context19, 6), 0);
                        Drawable background5 = textView.getBackground();
                        if (background5 != null) {
                            Context context20 = textView.getContext();
                            Intrinsics.checkValueNotNull(context20, "context");
                            int color = ContextColors.getColor(context20, R.color.color_on_back_15);
                            PorterDuff.Mode mode6 = PorterDuff.Mode.SRC_IN;
                            background5.setColorFilter(new PorterDuffColorFilter(color, mode6));
                        }
                        Context context21 = textView.getContext();
                        Intrinsics.checkValueNotNull(context21, "context");
                        textView.setTextColor(AppHelpers.resolveThemeColorStateList(context21, R.attr.colorOnBackground));
                    }
                    ((ListFilterItemBinding) binding).layoutItem.setOnClickListener(new ItemClickListener(holder, filterItem, 0));
                } else if (binding instanceof CompactFilterItemBinding) {
                    // The compact branch repeats the list branch's per-type reset rules. It
                    // differs in two ways: assets use the compact indicator with 24 dp icon
                    // padding, and an add entry is rejected.
                    TextView textView2 = ((CompactFilterItemBinding) binding).txtName;
                    if (filterItem instanceof AssetSummary) {
                        AssetSummary assetSummary2 = (AssetSummary) filterItem;
                        textView2.setText(assetSummary2.name);
                        textView2.setBackgroundResource(0);
                        textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_asset_indicator_compact, 0, 0, 0);
                        Context context22 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context22, "context");
                        // 24 dp here, against 6 dp in the list layout, separates the compact
                        // indicator from the asset name.
                        textView2.setCompoundDrawablePadding(AppHelpers.dpToPx(context22, 24));
                        textView2.setPaddingRelative(0, 0, 0, 0);
                        Drawable drawable3 = (Drawable) ArrayHelpers.getOrNull(0, textView2.getCompoundDrawablesRelative());
                        Drawable mutate3 = drawable3 != null ? drawable3.mutate() : null;
                        if (mutate3 != null) {
                            Context context23 = textView2.getContext();
                            Intrinsics.checkValueNotNull(context23, "context");
                            int resolveCustomColor3 = AppHelpers.resolveCustomColor(context23, assetSummary2.color);
                            PorterDuff.Mode mode7 = PorterDuff.Mode.SRC_IN;
                            mutate3.setColorFilter(new PorterDuffColorFilter(resolveCustomColor3, mode7));
                        }
                        Drawable background6 = textView2.getBackground();
                        if (background6 != null) {
                            background6.setColorFilter(null);
                        }
                        Context context24 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context24, "context");
                        textView2.setTextColor(AppHelpers.resolveThemeColorStateList(context24, R.attr.colorOnBackground));
                    } else if (filterItem instanceof FilterItemTagAction) {
                        FilterItemTagAction filterItemTagAction2 = (FilterItemTagAction) filterItem;
                        // Same toSpacedWords conversion as in the list branch, so both layouts
                        // show a tag name identically.
                        textView2.setText(AppHelpers.toSpacedWords(filterItemTagAction2.name));
                        textView2.setBackgroundResource(R.drawable.bg_label);
                        textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(filterItemTagAction2.person ? R.drawable.ic_person : AppHelpers.getIconRes(filterItemTagAction2.icon), 0, 0, 0);
                        Context context25 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context25, "context");
                        textView2.setCompoundDrawablePadding(AppHelpers.dpToPx(context25, 3));
                        Context context26 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context26, "context");
                        int dpToPx5 = AppHelpers.dpToPx(context26, 3);
                        Context context27 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context27, "context");
                        textView2.setPaddingRelative(dpToPx5, 0, AppHelpers.dpToPx(context27, 6), 0);
                        Drawable drawable4 = (Drawable) ArrayHelpers.getOrNull(0, textView2.getCompoundDrawablesRelative());
                        Drawable mutate4 = drawable4 != null ? drawable4.mutate() : null;
                        int color2 = filterItemTagAction2.color;
                        if (mutate4 != null) {
                            Context context28 = textView2.getContext();
                            Intrinsics.checkValueNotNull(context28, "context");
                            int resolveCustomColor4 = AppHelpers.resolveCustomColor(context28, color2);
                            PorterDuff.Mode mode8 = PorterDuff.Mode.SRC_IN;
                            mutate4.setColorFilter(new PorterDuffColorFilter(resolveCustomColor4, mode8));
                        }
                        Drawable background7 = textView2.getBackground();
                        if (background7 != null) {
                            Context context29 = textView2.getContext();
                            Intrinsics.checkValueNotNull(context29, "context");
                            int customColorWithAlpha2 = AppHelpers.customColorWithAlpha(context29, color2);
                            PorterDuff.Mode mode9 = PorterDuff.Mode.SRC_IN;
                            background7.setColorFilter(new PorterDuffColorFilter(customColorWithAlpha2, mode9));
                        }
                        Context context30 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context30, "context");
                        textView2.setTextColor(AppHelpers.resolveCustomColorStateList(context30, color2));
                    } else if (filterItem instanceof AllLabelsFilterItem) {
                        // Neutral entries in the compact layout use the same 6 dp paddings and
                        // alpha-26 colorOnBackground tint as in the list layout.
                        textView2.setText(textView2.getContext().getString(R.string.all_labels));
                        textView2.setBackgroundResource(R.drawable.bg_filter_item);
                        textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        textView2.setCompoundDrawablePadding(0);
                        Context context31 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context31, "context");
                        int dpToPx6 = AppHelpers.dpToPx(context31, 6);
                        Context context32 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context32, "context");
                        textView2.setPaddingRelative(dpToPx6, 0, AppHelpers.dpToPx(context32, 6), 0);
                        Drawable background8 = textView2.getBackground();
                        if (background8 != null) {
                            Context context33 = textView2.getContext();
                            Intrinsics.checkValueNotNull(context33, "context");
                            int tint3 = ColorUtils.withAlpha(AppHelpers.resolveThemeColor(context33, R.attr.colorOnBackground), 26);
                            PorterDuff.Mode mode10 = PorterDuff.Mode.SRC_IN;
                            background8.setColorFilter(new PorterDuffColorFilter(tint3, mode10));
                        }
                        Context context34 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context34, "context");
                        textView2.setTextColor(AppHelpers.resolveThemeColorStateList(context34, R.attr.colorOnBackground));
                    } else if (Intrinsics.areEqual(filterItem, FilterItemRangeAction.INSTANCE)) {
                        textView2.setText(textView2.getContext().getString(R.string.without_label));
                        textView2.setBackgroundResource(R.drawable.bg_filter_item);
                        textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        textView2.setCompoundDrawablePadding(0);
                        Context context35 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context35, "context");
                        int dpToPx7 = AppHelpers.dpToPx(context35, 6);
                        Context context36 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context36, "context");
                        textView2.setPaddingRelative(dpToPx7, 0, AppHelpers.dpToPx(context36, 6), 0);
                        Drawable background9 = textView2.getBackground();
                        if (background9 != null) {
                            Context context37 = textView2.getContext();
                            Intrinsics.checkValueNotNull(context37, "context");
                            int tint4 = ColorUtils.withAlpha(AppHelpers.resolveThemeColor(context37, R.attr.colorOnBackground), 26);
                            PorterDuff.Mode mode11 = PorterDuff.Mode.SRC_IN;
                            background9.setColorFilter(new PorterDuffColorFilter(tint4, mode11));
                        }
                        Context context38 = textView2.getContext();
                        Intrinsics.checkValueNotNull(context38, "context");
                        textView2.setTextColor(AppHelpers.resolveThemeColorStateList(context38, R.attr.colorOnBackground));
                    } else if (filterItem instanceof AddFilterItem) {
                        // The compact selection list has no "add" entry.
                        throw new IllegalStateException();
                    }
                    ((CompactFilterItemBinding) binding).layoutItem.setOnClickListener(new ItemClickListener(holder, filterItem, 1));
                }
            }
        }
    }

    /**
     * The view type argument is ignored and the compact flag alone picks the layout. As a result,
     * one adapter never mixes the two binding types.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkParameterNotNull(parent, "parent");
        ViewBinding viewHolder;
        if (this.compact) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_filter_selection, parent, false);
            LinearLayout linearLayout = (LinearLayout) inflate;
            // Each layout must contain a txt_name view. Without it, creation fails at once with a
            // NullPointerException naming the missing id, rather than later during binding.
            View v = Intrinsics.findChildViewById(inflate, R.id.txt_name);
            if (v != null) {
                viewHolder = new CompactFilterItemBinding(linearLayout, linearLayout, (TextView) v);
            } else {
                String resourceName = inflate.getResources().getResourceName(R.id.txt_name);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            // The non-compact rows come from list_item_filter. The cast requires both layouts to
            // be rooted at a LinearLayout.
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_filter, parent, false);
            LinearLayout linearLayout2 = (LinearLayout) inflate2;
            View v2 = Intrinsics.findChildViewById(inflate2, R.id.txt_name);
            if (v2 != null) {
                viewHolder = new ListFilterItemBinding(linearLayout2, linearLayout2, (TextView) v2);
            } else {
                String resourceName2 = inflate2.getResources().getResourceName(R.id.txt_name);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        }
        // The holder keeps onItemClick alongside the binding. The per-item ItemClickListener
        // attached during binding receives this holder.
        return new FilterViewHolder(viewHolder, this.onItemClick);
    }

    /**
     * Takes a non-null list and stores it without copying.
     */
    public final void submitList(List newFilters) {
        Intrinsics.checkParameterNotNull(newFilters, "newFilters");
        List list = this.filters;
        // First submission: there is nothing to diff against, so all rows are announced as
        // inserted. For example, five filters announce positions 0 to 4, and an empty list
        // announces none.
        if (list == null) {
            this.filters = newFilters;
            notifyItemRangeInserted(0, newFilters.size());
        } else {
            // Compute the diff against the old list before swapping it out.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this, newFilters, 1));
            // calculateDiff has already run synchronously on the calling thread. Its result is
            // applied only once the new list is in place.
            this.filters = newFilters;
            // The swap must come before dispatchUpdatesTo. The insert, remove, move and change
            // notifications it sends lead RecyclerView to query getItemCount and bind rows from
            // the new list.
            diffResult.dispatchUpdatesTo(this);
        }
    }
}
