/*
 * Holds one currency row's identity and display settings: its type, two names, the symbol, whether
 * the symbol follows the amount and takes a space, and its format, precision and rounding codes.
 * All fields are final, and equals is not overridden, so two instances compare by identity.
 */
package app.model;

/**
 * A row of table currencies; type 1 is custom, 2 fiat, 3 crypto.
 */
public final class Currency {
    public final int currencyId;
    public final int type;
    public final String name;
    public final String secondaryName;
    public final String symbol;
    public final boolean symbolAfter;
    public final boolean space;
    public final int format;
    public final int precision;
    public final int rounding;

    public Currency(int currencyId, int type, String name, String secondaryName, String symbol,
                    boolean symbolAfter, boolean space, int format, int precision, int rounding) {
        this.currencyId = currencyId;
        this.type = type;
        this.name = name;
        this.secondaryName = secondaryName;
        this.symbol = symbol;
        this.symbolAfter = symbolAfter;
        this.space = space;
        this.format = format;
        this.precision = precision;
        this.rounding = rounding;
    }
}
