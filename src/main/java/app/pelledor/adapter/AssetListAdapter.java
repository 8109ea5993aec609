/*
 * Pages asset items into a RecyclerView in one of two layouts, chosen once by the compact flag: a
 * compact row with name and colour indicator, or a full row that adds notes and a pluralised
 * transaction count. onCreateViewHolder inflates the matching layout, checks each required child
 * and builds the matching binding, which onBindViewHolder later tells apart by its class. Each
 * row's click target gets a RowClickListener carrying the holder, the asset and a mode number, 0
 * for compact and 1 for full. Holders receive the context and listener given to the constructor.
 */
package app.pelledor.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holders.ActionViewHolder;
import app.ui.holders.RowClickListener;

import adapter.AssetActionListener;

import androidx.viewbinding.ViewBinding;

import app.model.Asset;

import androidx.paging.PagingDataAdapter;

import app.bindings.AssetCompactBinding;
import app.bindings.AssetItemBinding;

import pro.pelledor.R;

import app.util3.AppHelpers;

import android.view.ViewGroup;
import dc.d0_2;

public final class AssetListAdapter extends PagingDataAdapter<Object, ActionViewHolder> {

    /**
     * Type 0 falls to the Objects.equals branch for item identity, so an asset whose fields change
     * counts as one row removed and another inserted rather than an updated row.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(0);

    public final Context context;
    /**
     * Fixed at construction; onCreateViewHolder ignores viewType, so every row of one adapter uses
     * the same layout.
     */
    public final boolean compact;
    public final AssetActionListener listener;

    public AssetListAdapter(Context context, boolean compact, AssetActionListener listener) {
        super(diffCallback);
        this.context = context;
        this.compact = compact;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(ActionViewHolder viewHolder2, int i) {
        ActionViewHolder holder = (ActionViewHolder) viewHolder2;
        // getItem returns null for a placeholder that is not yet loaded, and the row is then left
        // as it was. Loaded items must be Asset instances for this cast.
        Asset item = (Asset) getItem(i);
        if (item == null) return;
        // The holder's context is the one passed to this adapter's constructor, handed over in
        // onCreateViewHolder.
        Context context = holder.context;
        ViewBinding binding = holder.binding;
        if (binding instanceof AssetCompactBinding) {
            AssetCompactBinding binding2 = (AssetCompactBinding) binding;
            binding2.name.setText(item.name);

            int color = item.color;
            // The asset's stored colour becomes a tint list for the indicator; the full layout
            // repeats the same step below.
            ColorStateList tintList = AppHelpers.resolveCustomColorStateList(context, color);
            binding2.indicator.setImageTintList(tintList);
            binding2.clickTarget.setOnClickListener(new RowClickListener(holder, item, 0));
        } else if (binding instanceof AssetItemBinding) {
            AssetItemBinding binding3 = (AssetItemBinding) binding;
            binding3.name.setText(item.name);

            String notes = item.notes;
            // A null note falls back to the no_notes string; an empty note is shown as it is.
            if (notes == null) notes = context.getString(R.string.no_notes);
            binding3.notes.setText(notes);

            Resources res = context.getResources();
            int count = item.transactionCount;
            // The count selects the plural form and is also the format argument: in English, 1
            // picks the singular wording and 3 the plural one.
            binding3.trans.setText(
                    res.getQuantityString(
                            R.plurals.trans_count,
                            count,
                            new Object[] {item.transactionCount}));

            int color = item.color;
            ColorStateList tintList = AppHelpers.resolveCustomColorStateList(context, color);
            binding3.indicator.setImageTintList(tintList);
            binding3.clickTarget.setOnClickListener(new RowClickListener(holder, item, 1));
        }
    }

    @Override
    public final ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBinding binding;
        // The compact layout needs only the indicator and the name; the full layout further down
        // also requires the notes and transaction views.
        if (compact) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_asset_compact, parent, false);
            // The root of both layouts must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // i is set before each lookup, so the exception names the first view found missing.
            int i = R.id.img_indicator;
            ImageView indicator = (ImageView) d0_2.v(view, i);
            if (indicator != null) {
                i = R.id.txt_name;
                TextView name = (TextView) d0_2.v(view, i);
                if (name != null) {
                    binding = new AssetCompactBinding(root, root, indicator, name);
                } else {
                    throw new NullPointerException(
                            "Missing required view with ID: "
                                    .concat(view.getResources().getResourceName(i)));
                }
            } else {
                throw new NullPointerException(
                        "Missing required view with ID: "
                                .concat(view.getResources().getResourceName(i)));
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_asset, parent, false);
            ConstraintLayout root = (ConstraintLayout) view;
            int i = R.id.img_indicator;
            ImageView indicator = (ImageView) d0_2.v(view, i);
            if (indicator != null) {
                i = R.id.txt_name;
                TextView name = (TextView) d0_2.v(view, i);
                if (name != null) {
                    i = R.id.txt_notes;
                    TextView notes = (TextView) d0_2.v(view, i);
                    if (notes != null) {
                        i = R.id.txt_trans;
                        TextView trans = (TextView) d0_2.v(view, i);
                        if (trans != null) {
                            binding =
                                    new AssetItemBinding(root, root, indicator, name, notes, trans);
                        } else {
                            throw new NullPointerException(
                                    "Missing required view with ID: "
                                            .concat(view.getResources().getResourceName(i)));
                        }
                    } else {
                        throw new NullPointerException(
                                "Missing required view with ID: "
                                        .concat(view.getResources().getResourceName(i)));
                    }
                } else {
                    throw new NullPointerException(
                            "Missing required view with ID: "
                                    .concat(view.getResources().getResourceName(i)));
                }
            } else {
                throw new NullPointerException(
                        "Missing required view with ID: "
                                .concat(view.getResources().getResourceName(i)));
            }
        }
        AssetActionListener listener = this.listener;
        Context context = this.context;
        // Every holder shares the adapter's context and listener, which the click listeners set in
        // onBindViewHolder reach through the holder.
        return new ActionViewHolder(context, binding, listener);
    }
}
