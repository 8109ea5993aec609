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

    /** Equal when id, kind, name, color and icon are; start and end do not count. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LabelItem)) return false;
        LabelItem o = (LabelItem) other;
        return id == o.id && isPerson == o.isPerson && java.util.Objects.equals(name, o.name)
                && color == o.color && icon == o.icon;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, isPerson, name, color, icon);
    }
}
