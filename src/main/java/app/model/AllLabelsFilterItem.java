/*
 * Filter item made with -1; INSTANCE keeps one ready object.
 */
package app.model;

public final class AllLabelsFilterItem extends FilterItem {
    public static final AllLabelsFilterItem INSTANCE = new AllLabelsFilterItem();

    public AllLabelsFilterItem() {
        super(-1);
    }
}
