/*
 * Feeds a RecyclerView exactly one header row for one asset. onCreateViewHolder wires the clicks
 * once: the balance runs balanceAction with the view, the range text runs headerCallback with the
 * view, and the arrows run headerCallback with -1 or 1. onBindViewHolder fills the texts from
 * asset, rangeOption and totals; the latter two are mutable fields that start null, so callers set
 * them and have the row rebound to show them.
 */
package app.pelledor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AccuTotals;
import app.model.Asset;
import app.model.RangeOption;
import app.util3.AppHelpers;

import app.pelledor.utils.AppUtils;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;

/**
 * The one header row above an asset's transactions on home: the asset's name and balance (its
 * initial balance plus the transactions' sum, as the assets list shows it), its
 * period (with steps back and forward and the range options) and the period's income and expense.
 */
public final class AssetHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Asset asset;
    public final int weekStart;
    public final Function1 balanceAction;
    public final Function1 headerCallback;
    public RangeOption rangeOption;
    public AccuTotals totals;

    public AssetHeaderAdapter(Context context, Asset asset, int weekStart, Function1 balanceAction, Function1 headerCallback) {
        this.context = context;
        this.asset = asset;
        this.weekStart = weekStart;
        this.balanceAction = balanceAction;
        this.headerCallback = headerCallback;
    }

    @Override
    public int getItemCount() {
        // Always one row, so position in onBindViewHolder is always 0 and goes unused.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_asset_header, parent, false);
        view.findViewById(R.id.txt_balance).setOnClickListener(balanceAction::invoke);
        view.findViewById(R.id.txt_range).setOnClickListener(headerCallback::invoke);
        // headerCallback thus receives a View from the range text but an Integer step from the
        // arrows.
        view.findViewById(R.id.img_prev).setOnClickListener(v -> headerCallback.invoke(-1));
        view.findViewById(R.id.img_next).setOnClickListener(v -> headerCallback.invoke(1));
        // An anonymous subclass because ViewHolder is abstract; views are looked up by id on each
        // bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.txt_name)).setText(asset.name);
        ((TextView) view.findViewById(R.id.txt_balance)).setText(format(asset.initBalance + asset.balance));
        ((TextView) view.findViewById(R.id.txt_range)).setText(rangeOption == null ? null : AppUtils.getRelativeDateText(rangeOption, context));
        ((TextView) view.findViewById(R.id.txt_income)).setText(totals == null ? null : format(totals.income));
        ((TextView) view.findViewById(R.id.txt_expense)).setText(totals == null ? null : format(totals.expense));
    }

    /**
     * With no currency group the amount prints as a raw long, so 12345 becomes "12345"; otherwise
     * AppHelpers formats it with the asset's group.
     */
    private String format(long amount) {
        return asset.group == null ? String.valueOf(amount) : AppHelpers.formatAmount(amount, asset.group, false);
    }
}
