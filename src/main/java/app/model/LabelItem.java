package app.model;

/**
 * A label as a transaction carries it: id (0 or less until stored), kind, name, color and icon;
 * start and end mark where the transaction sheet's notes mention it.
 */
public final class LabelItem {
    public int id;
    public final boolean isPerson;
    public final String name;
    public final int color;
    public final int icon;
    public int start;
    public int end;

    public LabelItem(int id, boolean isPerson, String name, int color, int icon) {
        this.id = id;
        this.isPerson = isPerson;
        this.name = name;
        this.color = color;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }
}
