/*
 * Lets a Kotlin Function1 returning Boolean, here an ItemMatcher, serve as a
 * java.util.function.Predicate, as removeIf needs. test passes the element to the function and
 * unboxes the result; each value of switching_field does the same, and FiltersSelectionHandler
 * uses 3, 4, 7 and 8.
 */
package app.ui.sheets;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/** Adapts a boolean-returning Kotlin function to a Java {@link Predicate}. */
public final class PredicateAdapter implements Predicate {
    public final int switching_field;
    /**
     * Stored as a plain Function1, so test depends on invoke returning a Boolean.
     */
    public final Function1 matcher;

    public PredicateAdapter(int i, ItemMatcher itemMatcher) {
        this.switching_field = i;
        this.matcher = itemMatcher;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.switching_field;
        Function1 itemMatcher = this.matcher;
        switch (i) {
            case 0:
                return ((Boolean) itemMatcher.invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) itemMatcher.invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) itemMatcher.invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) itemMatcher.invoke(obj)).booleanValue();
            case 4:
                return ((Boolean) itemMatcher.invoke(obj)).booleanValue();
            case 5:
                return ((Boolean) itemMatcher.invoke(obj)).booleanValue();
            case 6:
                return ((Boolean) itemMatcher.invoke(obj)).booleanValue();
            case 7:
                return ((Boolean) itemMatcher.invoke(obj)).booleanValue();
            default:
                return ((Boolean) itemMatcher.invoke(obj)).booleanValue();
        }
    }
}
