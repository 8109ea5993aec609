package app.model;

/**
 * An entry of a report's filter lists: an asset, a label, or one of the fixed entries.
 */
public abstract class FilterItem {
    public final int id;

    public FilterItem(int id) {
        this.id = id;
    }
}
