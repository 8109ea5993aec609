package app.model;

/**
 * An entry of a report's filter lists: an asset, a label, or one of the fixed entries.
 */
public abstract class FilterItem {
    public final int id;

    public FilterItem(int id) {
        this.id = id;
    }

    /** The key lists match entries by: the asset or label id. */
    public final int key() {
        return id;
    }

    /** key() under the name the merged diff callback reads. */
    public final int getId() {
        return id;
    }

    /** Two entries are the same when they are of one kind with one id. */
    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((FilterItem) other).id == id;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + id;
    }
}
