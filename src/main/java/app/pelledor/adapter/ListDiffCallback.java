/*
 * Compares an adapter's current list with a replacement list for DiffUtil, where type selects the
 * adapter and item class: 0 budget items, 1 filters, 2 assets, and any other value label
 * suggestions. The old list is read from the adapter's field on every call, so that field has to
 * stay unchanged while the diff runs; a null old list counts as empty. Rows match by id, using
 * both asset id and label id for budgets, and their contents are compared by passing the old and
 * new elements to d0_2.e.
 */
package app.pelledor.adapter;

import dc.d0_2;

import app.model.Asset;
import app.model.BudgetItem2;
import app.model.FilterItem;
import app.model.LabelItem;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import vd.a0_2;

public final class ListDiffCallback extends DiffUtil.Callback {

    // Selects which adapter and item type are compared
    public final int type;

    /**
     * Cast to the adapter class that matches type on each call, so a mismatched pair throws
     * ClassCastException.
     */
    public final RecyclerView.Adapter oldAdapter;

    /**
     * Must not be null: getNewListSize calls size on it directly.
     */
    public final List newItems;

    public ListDiffCallback(RecyclerView.Adapter oldAdapter, List newItems, int type) {
        super();
        this.type = type;
        this.oldAdapter = oldAdapter;
        this.newItems = newItems;
    }

    @Override
    public final int getOldListSize() {
        switch (type) {
            case 0: {
                List<BudgetItem2> list = ((BudgetAdapter) oldAdapter).items;
                // A null old list reports 0, so DiffUtil treats every new item as an insertion.
                return list != null ? list.size() : 0;
            }
            case 1: {
                List<FilterItem> list = ((FilterSelectionAdapter) oldAdapter).filters;
                return list != null ? list.size() : 0;
            }
            case 2: {
                List<Asset> list = ((AssetPagerAdapter) oldAdapter).assets;
                return list != null ? list.size() : 0;
            }
            // Covers every type other than 0, 1 and 2, for example 3.
            default: {
                List<LabelItem> list = ((LabelSuggestionAdapter) oldAdapter).items;
                return list != null ? list.size() : 0;
            }
        }
    }

    @Override
    public final int getNewListSize() {
        switch (type) {
            case 0: {
                List<BudgetItem2> list = newItems;
                return list.size();
            }
            case 1: {
                List<FilterItem> list = newItems;
                return list.size();
            }
            case 2: {
                List<Asset> list = newItems;
                return list.size();
            }
            default: {
                List<LabelItem> list = newItems;
                return list.size();
            }
        }
    }

    @Override
    public final boolean areContentsTheSame(int op, int np) {
        switch (type) {
            case 0: {
                List<BudgetItem2>
                        first = ((BudgetAdapter) oldAdapter).items;
                BudgetItem2 second = first != null ? first.get(op) : null;
                Object third = newItems.get(np);
                // DiffUtil calls this only for pairs that areItemsTheSame already matched.
                return d0_2.e(second, third);
            }
            case 1: {
                List<FilterItem> first = ((FilterSelectionAdapter) oldAdapter).filters;
                FilterItem second = first != null ? first.get(op) : null;
                Object third = newItems.get(np);
                return d0_2.e(second, third);
            }
            case 2: {
                List<Asset> first = ((AssetPagerAdapter) oldAdapter).assets;
                Asset second = first != null ? first.get(op) : null;
                Object third = newItems.get(np);
                return d0_2.e(second, third);
            }
            default: {
                List<LabelItem>
                        first = ((LabelSuggestionAdapter) oldAdapter).items;
                LabelItem second = first != null ? first.get(op) : null;
                Object third = newItems.get(np);
                return d0_2.e(second, third);
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(int op, int np) {
        switch (type) {
            case 0: {
                List<BudgetItem2>
                        list1 = ((BudgetAdapter) oldAdapter).items;
                BudgetItem2 first;
                // The && chain stops early, so a null old list or element yields false instead of
                // throwing.
                boolean condition1 =
                        list1 != null
                                && (first = list1.get(op)) != null
                                && first.assetId() == ((BudgetItem2) newItems.get(np)).assetId();
                if (condition1) {
                    BudgetItem2 first2;
                    // Case 0 also requires the same label, so a budget row is one asset's budget
                    // for one label. The repeated get returns the same element as above.
                    boolean condition2 =
                            list1 != null
                                    && (first2 = list1.get(op)) != null
                                    && first2.labelId() == ((BudgetItem2) newItems.get(np)).labelId();
                    if (condition2) {
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                List<FilterItem>
                        list = ((FilterSelectionAdapter) oldAdapter).filters;
                FilterItem first;
                // Filters match on getId alone.
                boolean condition =
                        list != null
                                && (first = list.get(op)) != null
                                && first.getId() == ((FilterItem) newItems.get(np)).getId();
                return condition;
            }
            case 2: {
                List<Asset> list = ((AssetPagerAdapter) oldAdapter).assets;
                Asset first;
                // Assets match on their assetId field.
                boolean condition =
                        list != null
                                && (first = list.get(op)) != null
                                && first.assetId == ((Asset) newItems.get(np)).assetId;
                return condition;
            }
            default: {
                List<LabelItem>
                        list = ((LabelSuggestionAdapter) oldAdapter).items;
                LabelItem first;
                // Label suggestions match on their id field.
                boolean condition =
                        list != null
                                && (first = list.get(op)) != null
                                && first.id == ((LabelItem) newItems.get(np)).id;
                return condition;
            }
        }
    }
}
