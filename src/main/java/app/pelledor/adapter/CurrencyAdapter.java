/*
 * Lists currencies from paged data, with group headers placed between currency rows.
 * getItemViewType maps AccountItem to type 1 and every other item, null included, to type 2.
 * onCreateViewHolder builds a CurrencyViewHolder for type 1 and a SeparatorViewHolder for anything
 * else, and onBindViewHolder fills whichever holder matches the item. Change detection comes from
 * the shared static DIFF_CALLBACK given to PagingDataAdapter. The context supplies separator
 * padding and title strings, while showSymbols and onItemClick are only passed on to each
 * CurrencyViewHolder.
 */
package app.pelledor.adapter;

import app.pelledor.lambdas.CallbackLambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BackupItemBinding;
import app.bindings.FrameContainerBinding;
import app.items.AccountItem;
import app.items.AdapterItem;
import app.items.SeparatorItem;
import app.model.Account2;
import app.ui.holders.CurrencyViewHolder;
import app.util3.AppHelpers;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;
import dc.d0_2;

public final class CurrencyAdapter extends PagingDataAdapter<AdapterItem, RecyclerView.ViewHolder> {
    public final boolean showSymbols;
    public final Function1 onItemClick;
    public final Context context;
    /**
     * Kept static so it can be passed in the super call, before any instance field exists; every
     * adapter shares this one instance.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);

    public CurrencyAdapter(Context context, boolean showSymbols, CallbackLambda onItemClick) {
        super((DiffUtil.ItemCallback) DIFF_CALLBACK);
        d0_2.k(context, "context");

        this.context = context;
        this.showSymbols = showSymbols;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemViewType(int position) {
        // getItem returns null for paging placeholders, and instanceof is false for null, so
        // placeholders get the separator type.
        boolean value = this.getItem(position) instanceof AccountItem;
        return value ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterItem item = (AdapterItem) this.getItem(position);

        if (item instanceof AccountItem) {

            // The holder's type is checked rather than assumed, so a mismatched holder is skipped
            // instead of throwing ClassCastException.
            CurrencyViewHolder currencyViewHolder = holder instanceof CurrencyViewHolder ?
                    (CurrencyViewHolder) holder : null;

            if (currencyViewHolder != null) {
                Account2 currency = (Account2) ((AccountItem) item).account;

                if (currency != null) {
                    // When the holder's selected flag is set, the row container's background is
                    // removed.
                    boolean showSymbol = currencyViewHolder.selected;

                    BackupItemBinding binding = currencyViewHolder.binding;

                    if (showSymbol) {
                        ConstraintLayout container = binding.container;
                        container.setBackground(null);
                    }

                    TextView txtName = binding.nameText;
                    txtName.setText(currency.name);

                    TextView txtSecondaryName = binding.secondaryText;
                    String symbolText = currency.symbol;
                    txtSecondaryName.setText(symbolText);

                    // The secondary text, which shows the symbol, is visible only for currencies
                    // of type 2; for other types GONE removes it from the layout.
                    boolean isVisible = currency.type == 2;
                    int visibility = isVisible ? View.VISIBLE : View.GONE;
                    txtSecondaryName.setVisibility(visibility);

                    View txtSymbol = binding.symbolText;
                    d0_2.j(txtSymbol, "txtSymbol");
                    // The symbol view is hidden on every bind, whatever the type.
                    txtSymbol.setVisibility(View.GONE);

                    // Rebuilt on each bind so the listener carries this row's currency.
                    View.OnClickListener listener = new DispatchClickListener(4, currencyViewHolder, currency);
                    ConstraintLayout container = binding.container;
                    container.setOnClickListener(listener);

                }
            }



        } else if (item instanceof SeparatorItem) {

            SeparatorViewHolder separatorViewHolder = holder instanceof SeparatorViewHolder ? (SeparatorViewHolder) holder : null;

            if (separatorViewHolder != null) {
                item = (SeparatorItem) item;
                CurrencyAdapter adapter = separatorViewHolder.adapter;
                d0_2.k(item, "separator");

                FrameContainerBinding binding = separatorViewHolder.binding;

                View viewDivider = binding.secondView;
                d0_2.j(viewDivider, "binding.viewDivider");
                // true ^ compact means not compact. Compact headers hide the divider and get no
                // top padding; other headers show the divider and get 32dp of top padding, with
                // the other three paddings kept.
                viewDivider.setVisibility(true ^ ((SeparatorItem) item).compact ? View.VISIBLE : View.GONE);

                View s = binding.firstView;
                d0_2.j(s, "binding.txtTitle");
                TextView txtTitle = (TextView) s;

                int top = true ^ ((SeparatorItem) item).compact ?
                        AppHelpers.dpToPx(adapter.context, 32) : 0;

                txtTitle.setPadding(txtTitle.getPaddingLeft(), top, txtTitle.getPaddingRight(), txtTitle.getPaddingBottom());

                // Type 1 takes the custom string, 2 currencies_world and 3 currencies_crypto; any
                // other value throws IllegalArgumentException.
                int type = ((SeparatorItem) item).type;
                String s2;
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            throw new IllegalArgumentException();
                        } else {
                            s2 = adapter.context.getString(R.string.currencies_crypto);
                        }
                    } else {
                        s2 = adapter.context.getString(R.string.currencies_world);
                    }
                } else {
                    s2 = adapter.context.getString(R.string.custom);
                }

                txtTitle.setText(s2);
            }
        }


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        d0_2.k(parent, "parent");

        LayoutInflater layoutInflater;

        View v;
        // Any viewType other than 1 builds a separator, matching the two values getItemViewType
        // returns.
        if (viewType == 1) {
            layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.list_item_currency, parent, false);
            // id holds the last lookup tried, so the exception names the first missing child.
            int id = -1;
            ConstraintLayout root = null;


            ConstraintLayout constraintLayout = (ConstraintLayout) v;
            root = constraintLayout;

            id = R.id.txt_name;
            TextView txtName = (TextView) d0_2.v(v, id);

            if (txtName != null) {
                id = R.id.txt_secondary_name;
                TextView txtSecondaryName = (TextView) d0_2.v(v, id);
                if (txtSecondaryName != null) {
                    id = R.id.txt_symbol;
                    TextView txtSymbol = (TextView) d0_2.v(v, id);

                    if (txtSymbol != null) {
                        // The root layout is passed twice, and the trailing 1 is forwarded to the
                        // binding as given.
                        BackupItemBinding binding = new BackupItemBinding(constraintLayout, root,
                                txtName, txtSecondaryName, txtSymbol, 1);

                        Function1 fun1 = this.onItemClick;
                        Context context = this.context;
                        boolean symbols = this.showSymbols;

                        // Only here does this adapter read showSymbols and onItemClick; both go
                        // straight to the holder.
                        return new CurrencyViewHolder(context, binding, symbols, fun1);
                    }
                }
            }

            String missingId = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        } else {
            layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.list_item_separator, parent, false);

            int id = -1;
            FrameLayout root = null;

            id = R.id.txt_title;
            TextView firstView = (TextView) d0_2.v(v, id);

            if (firstView != null) {
                id = R.id.view_divider;
                View secondView = d0_2.v(v, id);

                if (secondView != null) {
                    // The root is cast to FrameLayout only after both children are found.
                    root = (FrameLayout) v;

                    FrameContainerBinding binding = new FrameContainerBinding(root, firstView, secondView, 1);
                    // The separator holder keeps this adapter so the bind step can use its
                    // context.
                    return new SeparatorViewHolder(this, binding);
                }
            }

            String missingId = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

}
