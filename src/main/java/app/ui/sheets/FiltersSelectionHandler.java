/*
 * Applies one item picked in a filter popup to the lists held by a FiltersBottomSheet, then asks
 * the sheet to resubmit the list it changed. switching_field, fixed at construction, picks the
 * target: the asset list, the included labels or the excluded labels. Adding a label to one label
 * list removes items with the same key from the other list, using ItemMatcher wrapped in
 * PredicateAdapter for removeIf. The handler keeps no state of its own; all changes go to the
 * sheet's lists and its includeAllOption flag.
 */
package app.ui.sheets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.bindings.RadioSettingsBinding;
import app.pelledor.ui.bottomsheets.FiltersBottomSheet;
import app.model.AllLabelsFilterItem;
import app.model.AssetSummary;
import app.model.FilterItem;
import app.model.FilterItemRangeAction;
import app.model.FilterItemTagAction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pro.pelledor.R;

/**
 * Handles a picked filter item: mode 0 adds an asset, mode 1 an included label,
 * any other mode an excluded label.
 */
public final class FiltersSelectionHandler extends Lambda implements Function1 {
    /**
     * Picks the branch of onFilterSelected; 0 is what FiltersAttachCoroutine passes.
     */
    public final int switching_field;
    public final FiltersBottomSheet sheet;

    public FiltersSelectionHandler(FiltersBottomSheet filtersBottomSheet, int i) {
        super(1);
        this.switching_field = i;
        this.sheet = filtersBottomSheet;
    }

    /**
     * Items of a type the current mode does not handle are ignored without any change or resubmit.
     */
    public final void onFilterSelected(FilterItem filterItem) {
        switch (this.switching_field) {
            case 0:
                if (filterItem instanceof AssetSummary) {
                    // The first asset sets the reference currency; with an empty list, or a first
                    // item that is not an AssetSummary, numValueOf2 stays null and any currency is
                    // accepted.
                    Object obj = kotlin.collections.CollectionsKt.getOrNull(this.sheet.assetItems, 0);
                    AssetSummary assetSummary = obj instanceof AssetSummary ? (AssetSummary) obj : null;
                    Integer numValueOf2 = assetSummary == null ? null : assetSummary.currencyId;
                    // All selected assets must share one currency
                    if (numValueOf2 != null && ((AssetSummary) filterItem).currencyId != numValueOf2.intValue()) {
                        // On a mismatch the error_filter_diff_currency string is handed to
                        // dc.d0_2.f0 together with the root scroll view and firstView, and the
                        // pick is dropped. Example: first asset has currencyId 1 and the pick has
                        // 2, so nothing is added.
                        RadioSettingsBinding radioSettingsBinding = this.sheet.binding;
                        NestedScrollView nestedScrollView = (NestedScrollView) radioSettingsBinding.root;
                        String string = this.sheet.getString(R.string.error_filter_diff_currency);
                        RadioSettingsBinding radioSettingsBinding2 = this.sheet.binding;
                        dc.d0_2.f0(nestedScrollView, string, (ConstraintLayout) radioSettingsBinding2.firstView, 4);
                        return;
                    }
                    // contains uses equals, so picking an asset twice adds it once, but
                    // submitAssetList still runs both times.
                    if (!this.sheet.assetItems.contains(filterItem)) {
                        this.sheet.assetItems.add(filterItem);
                    }
                    this.sheet.submitAssetList();
                    return;
                }
                return;
            case 1:
                if (filterItem instanceof FilterItemTagAction) {
                    // An item that is already included returns early, so the exclusion list is not
                    // touched either.
                    if (this.sheet.labelInclItems.contains(filterItem)) {
                        return;
                    }
                    this.sheet.labelInclItems.add(filterItem);
                    // Picking one label turns off the include-all state that AllLabelsFilterItem
                    // sets.
                    this.sheet.includeAllOption = false;
                    this.sheet.submitLabelInclList();
                    ArrayList arrayList = this.sheet.labelExclItems;
                    // The removal by key runs only when an equal item is found in the exclusions;
                    // removeIf then drops every excluded item whose key equals the pick's, so a
                    // label is not left both included and excluded.
                    if (arrayList.contains(filterItem)) {
                        ItemMatcher adapter = new ItemMatcher(filterItem, 1);
                        arrayList.removeIf(new PredicateAdapter(3, adapter));
                        this.sheet.submitLabelExclList();
                        return;
                    }
                    return;
                }
                if (filterItem instanceof AllLabelsFilterItem) {
                    // Include-all replaces any single included labels; the exclusion list is left
                    // as it is.
                    this.sheet.labelInclItems.clear();
                    this.sheet.includeAllOption = true;
                    this.sheet.submitLabelInclList();
                    return;
                } else {
                    // Range items follow the same steps as tag items: add once, clear include-all,
                    // resubmit, then drop matching exclusions.
                    if (!(filterItem instanceof FilterItemRangeAction) || this.sheet.labelInclItems.contains(filterItem)) {
                        return;
                    }
                    this.sheet.labelInclItems.add(filterItem);
                    this.sheet.includeAllOption = false;
                    this.sheet.submitLabelInclList();
                    ArrayList arrayList2 = this.sheet.labelExclItems;
                    if (arrayList2.contains(filterItem)) {
                        ItemMatcher adapter2 = new ItemMatcher(filterItem, 2);
                        arrayList2.removeIf(new PredicateAdapter(4, adapter2));
                        this.sheet.submitLabelExclList();
                        return;
                    }
                    return;
                }
            default:
                // Exclusion mode mirrors case 1 with the two lists swapped; it never changes
                // includeAllOption and has no branch for AllLabelsFilterItem, so that item is
                // ignored here.
                if (filterItem instanceof FilterItemTagAction) {
                    if (this.sheet.labelExclItems.contains(filterItem)) {
                        return;
                    }
                    this.sheet.labelExclItems.add(filterItem);
                    this.sheet.submitLabelExclList();
                    ArrayList arrayList3 = this.sheet.labelInclItems;
                    if (arrayList3.contains(filterItem)) {
                        ItemMatcher adapter3 = new ItemMatcher(filterItem, 5);
                        arrayList3.removeIf(new PredicateAdapter(7, adapter3));
                        this.sheet.submitLabelInclList();
                        return;
                    }
                    return;
                }
                // Range items are excluded in the same way as tag items above.
                if (!(filterItem instanceof FilterItemRangeAction) || this.sheet.labelExclItems.contains(filterItem)) {
                    return;
                }
                this.sheet.labelExclItems.add(filterItem);
                this.sheet.submitLabelExclList();
                ArrayList arrayList4 = this.sheet.labelInclItems;
                if (arrayList4.contains(filterItem)) {
                    ItemMatcher adapter4 = new ItemMatcher(filterItem, 6);
                    arrayList4.removeIf(new PredicateAdapter(8, adapter4));
                    this.sheet.submitLabelInclList();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch does the same thing; the mode is handled inside onFilterSelected, and Unit
        // is returned to the Function1 caller.
        switch (this.switching_field) {
            case 0:
                onFilterSelected((FilterItem) obj);
                return Unit.INSTANCE;
            case 1:
                onFilterSelected((FilterItem) obj);
                return Unit.INSTANCE;
            default:
                onFilterSelected((FilterItem) obj);
                return Unit.INSTANCE;
        }
    }
}
