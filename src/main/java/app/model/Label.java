package app.model;

/**
 * A row of table labels: a tag (#) or, with isPerson, a person (@).
 */
public final class Label {
    public final int id;
    public final boolean isPerson;
    public String name;
    public String notes;
    public int color;
    public int icon;
    public final int usages;

    public Label(int id, boolean isPerson, String name, String notes, int color, int icon, int usages) {
        this.id = id;
        this.isPerson = isPerson;
        this.name = name;
        this.notes = notes;
        this.color = color;
        this.icon = icon;
        this.usages = usages;
    }

    public boolean getPerson() {
        return isPerson;
    }
}
