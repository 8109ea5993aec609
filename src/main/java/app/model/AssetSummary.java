/*
 * Carries an asset's currency id, name and color; FilterItem's equality matches it to other
 * entries by class and id.
 */
package app.model;

/**
 * An asset in a report's filter list.
 */
public final class AssetSummary extends FilterItem {
    public final int currencyId;
    public final String name;
    public final int color;

    public AssetSummary(int id, int currencyId, String name, int color) {
        super(id);
        this.currencyId = currencyId;
        this.name = name;
        this.color = color;
    }
}
