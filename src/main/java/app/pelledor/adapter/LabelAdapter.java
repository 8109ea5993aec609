/*
 * Shows paged Label items in a RecyclerView. Each row shows the label's spaced name with an icon
 * tinted in its color, a notes marker and a plural usage count. PagingDataAdapter supplies items
 * through getItem and compares them with the shared DIFF_CALLBACK. onCreateViewHolder inflates a
 * row and wraps it in a ClickViewHolder with the context and onLabelClick. onBindViewHolder fills
 * the row and attaches a DispatchClickListener carrying the holder and the label.
 */
package app.pelledor.adapter;

import app.pelledor.lambdas.CallbackLambda;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.LabelItemBinding;
import app.model.Label;
import app.ui.holders.ClickViewHolder;
import app.util3.AppHelpers;

import androidx.paging.PagingDataAdapter;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import collections.ArrayHelpers;
import common.Intrinsics;

public final class LabelAdapter extends PagingDataAdapter<Label, ViewHolder> {

    /**
     * Static, so every adapter instance shares one item callback.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    public final Context context;
    public final Function1 onLabelClick;

    /**
     * The CallbackLambda is kept as the Function1 click handler that every ClickViewHolder
     * receives.
     */
    public LabelAdapter(Context context, CallbackLambda callbackLambda) {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.context = context;
        this.onLabelClick = callbackLambda;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        ClickViewHolder holder = (ClickViewHolder) viewHolder;
        // getItem returns null for a placeholder that has not loaded yet. Such a row keeps
        // whatever it was last bound to.
        Label label = (Label) getItem(position);
        if (label != null) {
            LabelItemBinding labelItemBinding = holder.binding;
            labelItemBinding.txtName.setText(AppHelpers.toSpacedWords(label.name));
            View imgNotes = labelItemBinding.imgNotes;
            Intrinsics.checkValueNotNull(imgNotes, "imgNotes");
            // 0 is View.VISIBLE and 8 is View.GONE: the notes icon appears only when notes is
            // non-null, and when hidden it takes no space.
            int i = 0;
            if (label.notes == null) {
                i = 8;
            }
            imgNotes.setVisibility(i);
            // usages both selects the plural form and fills the format argument. For example, in
            // English 1 picks the singular form, while 3 picks the other form with 3 substituted.
            String quantityString = holder.context.getResources().getQuantityString(R.plurals.trans_count, label.usages, label.usages);
            TextView txtUsages = labelItemBinding.txtUsages;
            txtUsages.setText(quantityString);
            // Person labels use the person icon. Other labels map their icon value through
            // getIconRes.
            int i2 = label.isPerson ? R.drawable.ic_person : AppHelpers.getIconRes(label.icon);
            TextView txtName = labelItemBinding.txtName;
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(i2, 0, 0, 0);
            // Index 0 of getCompoundDrawablesRelative is the start icon. Mutating it keeps the
            // color filter from tinting other views that use the same drawable resource.
            Drawable drawable = (Drawable) ArrayHelpers.getOrNull(0, txtName.getCompoundDrawablesRelative());
            Drawable mutate = drawable != null ? drawable.mutate() : null;
            if (mutate != null) {
                Context context = txtName.getContext();
                Intrinsics.checkValueNotNull(context, "context");
                int resolveCustomColor = AppHelpers.resolveCustomColor(context, label.color);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                mutate.setColorFilter(new PorterDuffColorFilter(resolveCustomColor, mode));
            }
            // The background gets an alpha-modified form of the label color, while the icon and
            // text use the full color.
            Drawable background = txtName.getBackground();
            if (background != null) {
                Context context2 = txtName.getContext();
                Intrinsics.checkValueNotNull(context2, "context");
                int customColorWithAlpha = AppHelpers.customColorWithAlpha(context2, label.color);
                PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_IN;
                background.setColorFilter(new PorterDuffColorFilter(customColorWithAlpha, mode2));
            }
            Context context3 = txtName.getContext();
            Intrinsics.checkValueNotNull(context3, "context");
            txtName.setTextColor(AppHelpers.resolveCustomColorStateList(context3, label.color));
            labelItemBinding.layoutItem.setOnClickListener(new DispatchClickListener(6, holder, label));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkParameterNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_label, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // Tracks the view id being looked up so a missing one can be reported.
        int missingId = R.id.img_notes;
        // Views are looked up in the order img_notes, txt_name, txt_usages. missingId always holds
        // the id of the lookup in progress, so the exception names the first absent view.
        ImageView imageView = (ImageView) Intrinsics.findChildViewById(inflate, missingId);
        if (imageView != null) {
            missingId = R.id.txt_name;
            TextView textView = (TextView) Intrinsics.findChildViewById(inflate, missingId);
            if (textView != null) {
                missingId = R.id.txt_usages;
                TextView textView2 = (TextView) Intrinsics.findChildViewById(inflate, missingId);
                if (textView2 != null) {
                    return new ClickViewHolder(this.context, new LabelItemBinding(constraintLayout, constraintLayout, imageView, textView, textView2, 0), this.onLabelClick);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
