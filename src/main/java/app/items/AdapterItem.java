package app.items;

/**
 * A row of the grouped currency list: a currency (AccountItem) or the header of its type
 * (SeparatorItem).
 */
public abstract class AdapterItem {
}
