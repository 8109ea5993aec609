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

    /** Field by field, so the label screen can tell an edited label from the one it loaded. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Label)) return false;
        Label o = (Label) other;
        return id == o.id && isPerson == o.isPerson && java.util.Objects.equals(name, o.name)
                && java.util.Objects.equals(notes, o.notes) && color == o.color && icon == o.icon && usages == o.usages;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, isPerson, name, notes, color, icon, usages);
    }
}
