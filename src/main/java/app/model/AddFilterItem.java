/*
 * Filter item made with Integer.MAX_VALUE; INSTANCE keeps one ready object.
 */
package app.model;

public final class AddFilterItem extends FilterItem {
    public static final AddFilterItem INSTANCE = new AddFilterItem();


    public AddFilterItem() {
        super(Integer.MAX_VALUE);
    }
}
