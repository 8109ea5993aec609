package app.model;

/**
 * A label (tag or person) in a report's filter lists.
 */
public final class FilterItemTagAction extends FilterItem {
    public final boolean person;
    public final String name;
    public final int color;
    public final int icon;

    public FilterItemTagAction(int id, boolean person, String name, int color, int icon) {
        super(id);
        this.person = person;
        this.name = name;
        this.color = color;
        this.icon = icon;
    }
}
