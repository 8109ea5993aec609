/*
 * Handles clicks on the chips of one of three filter lists in FiltersBottomSheet, with type
 * choosing the list: 0 edits assetItems, 1 edits labelInclItems, and every other value edits
 * labelExclItems. invoke casts its two arguments and passes them to onItemClick, which branches
 * first on type and then on the clicked item's class. An AddFilterItem is handed to dc.g_2.Z
 * inside a new sync object that holds the sheet and the view. A removable item is taken out of the
 * sheet's list in place, and then the matching submit method runs. Classes that don't belong in
 * the chosen list throw IllegalStateException, and any other class is ignored.
 */
package app.ui.sheets;

import android.view.View;

import app.pelledor.ui.bottomsheets.FiltersBottomSheet;

import app.model.AddFilterItem;
import app.model.AllLabelsFilterItem;
import app.model.AssetSummary;
import app.model.FilterItem;
import app.model.FilterItemRangeAction;
import app.model.FilterItemTagAction;
import ld.Function2;
import md.Lambda;
import kotlin.Unit;

import java.util.ArrayList;
import dc.Intrinsics;

public final class FilterItemClickHandler extends Lambda implements Function2 {

    // Selects which filter list of the sheet this handler edits.
    public final int type;

    /**
     * Owns the lists and the includeAllOption flag that onItemClick changes; the handler keeps no
     * other state.
     */
    public final FiltersBottomSheet sheet;

    /**
     * type is stored unchecked, so any value other than 0 or 1 takes the labelExclItems branch.
     */
    public FilterItemClickHandler(FiltersBottomSheet filtersBottomSheet, int type) {
        super(2);
        this.type = type;
        this.sheet = filtersBottomSheet;
    }

    /**
     * AddFilterItem is tested first in every case, and then the classes that the chosen list
     * accepts. For example, with type 1 a FilterItemTagAction is removed from labelInclItems,
     * while an AssetSummary throws.
     */
    public final void onItemClick(FilterItem filterItem, View view) {
        ArrayList arrayList;
        PredicateAdapter predicateAdapter;
        int type = this.type;
        FiltersBottomSheet filtersBottomSheet = this.sheet;
        switch (type) {
            case 0:
                Intrinsics.k(filterItem, "filterItem");
                Intrinsics.k(view, "view");
                if (filterItem instanceof AddFilterItem) {
                    // The sheet is not changed here; any adding is left to the
                    // FiltersAttachCoroutine, which gets the clicked view.
                    dc.g_2.Z(j8.n0_2.T(filtersBottomSheet.u()), null, 0, new FiltersAttachCoroutine(filtersBottomSheet, view, null), 3);
                    return;
                }
                if (filterItem instanceof AssetSummary) {
                    arrayList = filtersBottomSheet.assetItems;
                    predicateAdapter = new PredicateAdapter(0, new ItemMatcher(filterItem, 0));
                    // removeIf drops every element that the predicate accepts, not just the first
                    // one, and does nothing when none match.
                    arrayList.removeIf(predicateAdapter);
                    // The list was changed in place, so it is submitted again for the sheet to
                    // show the result.
                    filtersBottomSheet.submitAssetList();
                    return;
                } else {
                    // In the asset case, label, tag and range items throw, while classes not named
                    // here reach the plain return.
                    if (filterItem instanceof AllLabelsFilterItem) {
                        throw new IllegalStateException();
                    }
                    if (filterItem instanceof FilterItemTagAction) {
                        throw new IllegalStateException();
                    }
                    if (!(filterItem instanceof FilterItemRangeAction)) {
                        return;
                    }
                    throw new IllegalStateException();
                }
            case 1:
                Intrinsics.k(filterItem, "filterItem");
                Intrinsics.k(view, "view");
                if (filterItem instanceof AddFilterItem) {
                    dc.g_2.Z(j8.n0_2.T(filtersBottomSheet.u()), null, 0, new FiltersBottomSheetLabelsSync(filtersBottomSheet, view, null), 3);
                    return;
                }
                if (filterItem instanceof FilterItemTagAction) {
                    arrayList = filtersBottomSheet.labelInclItems;
                    // Tag and range items get different numeric arguments for PredicateAdapter and
                    // ItemMatcher (1 and 3 here, 2 and 4 below), so each branch builds its own
                    // predicate.
                    predicateAdapter = new PredicateAdapter(1, new ItemMatcher(filterItem, 3));
                    arrayList.removeIf(predicateAdapter);
                    filtersBottomSheet.submitLabelInclList();
                    return;
                } else {
                    if (filterItem instanceof AllLabelsFilterItem) {
                        // The whole include list is emptied and the flag is reset, so both changes
                        // are in place when submitLabelInclList runs.
                        filtersBottomSheet.labelInclItems.clear();
                        filtersBottomSheet.includeAllOption = false;
                        filtersBottomSheet.submitLabelInclList();
                        return;
                    }
                    if (filterItem instanceof AssetSummary) {
                        throw new IllegalStateException();
                    }
                    if (!(filterItem instanceof FilterItemRangeAction)) {
                        return;
                    }
                    arrayList = filtersBottomSheet.labelInclItems;
                    predicateAdapter = new PredicateAdapter(2, new ItemMatcher(filterItem, 4));
                    arrayList.removeIf(predicateAdapter);
                    filtersBottomSheet.submitLabelInclList();
                    return;
                }
            default:
                Intrinsics.k(filterItem, "filterItem");
                Intrinsics.k(view, "view");
                if (filterItem instanceof AddFilterItem) {
                    // For the exclude list, adding goes to FiltersBottomSheetDateSync rather than
                    // to the labels sync used by type 1.
                    dc.g_2.Z(j8.n0_2.T(filtersBottomSheet.u()), null, 0, new FiltersBottomSheetDateSync(filtersBottomSheet, view, null), 3);
                    return;
                }
                if (filterItem instanceof FilterItemTagAction) {
                    arrayList = filtersBottomSheet.labelExclItems;
                    predicateAdapter = new PredicateAdapter(5, new ItemMatcher(filterItem, 7));
                    arrayList.removeIf(predicateAdapter);
                    filtersBottomSheet.submitLabelExclList();
                    return;
                } else {
                    // Unlike type 1, the exclude list has no AllLabelsFilterItem case and throws
                    // for it.
                    if (filterItem instanceof AllLabelsFilterItem) {
                        throw new IllegalStateException();
                    }
                    if (filterItem instanceof AssetSummary) {
                        throw new IllegalStateException();
                    }
                    if (!(filterItem instanceof FilterItemRangeAction)) {
                        return;
                    }
                    arrayList = filtersBottomSheet.labelExclItems;
                    predicateAdapter = new PredicateAdapter(6, new ItemMatcher(filterItem, 8));
                    arrayList.removeIf(predicateAdapter);
                    filtersBottomSheet.submitLabelExclList();
                    return;
                }
        }
    }

    /**
     * Every branch does the same cast and call, so a wrong argument type throws ClassCastException
     * before onItemClick runs; Unit.INSTANCE is returned for every type.
     */
    @Override
    public final Object invoke(Object item, Object clickedView) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                onItemClick((FilterItem) item, (View) clickedView);
                break;
            case 1:
                onItemClick((FilterItem) item, (View) clickedView);
                break;
            default:
                onItemClick((FilterItem) item, (View) clickedView);
                break;
        }
        return unit;
    }
}
