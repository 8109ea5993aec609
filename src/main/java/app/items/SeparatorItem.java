package app.items;

/** The header above the currencies of one type (1 custom, 2 fiat, 3 crypto); compact for the first. */
public final class SeparatorItem extends AdapterItem {
    public final int type;
    public final boolean compact;

    public SeparatorItem(int type, boolean compact) {
        this.type = type;
        this.compact = compact;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SeparatorItem && ((SeparatorItem) o).type == type && ((SeparatorItem) o).compact == compact;
    }

    @Override
    public int hashCode() {
        return type * 2 + (compact ? 1 : 0);
    }
}
