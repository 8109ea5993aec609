/*
 * Tests whether a filter item has the same key() as the target item captured at construction, for
 * use as a removeIf condition. Every value of switching_field runs the same comparison, so the
 * field only tells instances apart; FiltersSelectionHandler creates them with 1, 2, 5 and 6.
 * invoke casts its argument to FilterItem and forwards it to matches, and PredicateAdapter unboxes
 * the Boolean result.
 */
package app.ui.sheets;

import app.model.FilterItem;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** Matches filter items that share the key of the target item. */
public final class ItemMatcher extends Lambda implements Function1 {
    public final int switching_field;
    /**
     * The item just added to the other label list; list entries are compared against its key.
     */
    public final FilterItem target;

    public ItemMatcher(FilterItem filterItem, int i) {
        super(1);
        this.switching_field = i;
        this.target = filterItem;
    }

    /**
     * The result is boxed because it is returned through the untyped Function1.invoke.
     */
    public final Boolean matches(FilterItem filterItem) {
        int i = this.switching_field;
        FilterItem filterItem2 = this.target;
        switch (i) {
            case 0:
                // key() results are compared with ==, target on the right; all nine branches are
                // identical.
                return Boolean.valueOf(filterItem.key() == filterItem2.key());
            case 1:
                return Boolean.valueOf(filterItem.key() == filterItem2.key());
            case 2:
                return Boolean.valueOf(filterItem.key() == filterItem2.key());
            case 3:
                return Boolean.valueOf(filterItem.key() == filterItem2.key());
            case 4:
                return Boolean.valueOf(filterItem.key() == filterItem2.key());
            case 5:
                return Boolean.valueOf(filterItem.key() == filterItem2.key());
            case 6:
                return Boolean.valueOf(filterItem.key() == filterItem2.key());
            case 7:
                return Boolean.valueOf(filterItem.key() == filterItem2.key());
            default:
                return Boolean.valueOf(filterItem.key() == filterItem2.key());
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a FilterItem fails the cast here with ClassCastException.
        switch (this.switching_field) {
            case 0:
                return matches((FilterItem) obj);
            case 1:
                return matches((FilterItem) obj);
            case 2:
                return matches((FilterItem) obj);
            case 3:
                return matches((FilterItem) obj);
            case 4:
                return matches((FilterItem) obj);
            case 5:
                return matches((FilterItem) obj);
            case 6:
                return matches((FilterItem) obj);
            case 7:
                return matches((FilterItem) obj);
            default:
                return matches((FilterItem) obj);
        }
    }
}
