/*
 * Holds one currency's display settings: ids, names, symbol and its placement, spacing, format,
 * precision and rounding. equals and hashCode cover all ten fields, and toString prints them under
 * the Currency label. name, symbol, symbolAfter, space, format, precision and rounding can be
 * reassigned. Because they are also hashed, changing any of them while the object sits in a
 * hash-based collection leaves it in the wrong bucket.
 */
package app.model;

public final class Account2 {
    public final int currencyId;
    public final int type;
    public String name;
    public final String secondaryName;
    public String symbol;
    public boolean symbolAfter;
    public boolean space;
    public int format;
    public int precision;
    public int rounding;

    /**
     * The arguments go straight into the fields of the same names. name has to be non-null because
     * hashCode calls name.hashCode() with no null guard, while secondaryName and symbol may be
     * null.
     */
    public Account2(
            final int currencyId,
            final int type,
            final String name,
            final String secondaryName,
            final String symbol,
            final boolean symbolAfter,
            final boolean space,
            final int format,
            final int precision,
            final int rounding
    ) {
        dc.d0_2.k(name, "name");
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

    /**
     * instanceof rejects null and every other type, so only another Account2 whose ten fields all
     * match is equal.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Account2)) return false;
        final var o = (Account2) other;
        if (this.currencyId != o.currencyId) return false;
        if (this.type != o.type) return false;
        if (!dc.d0_2.e(this.name, o.name)) return false;
        if (!dc.d0_2.e(this.secondaryName, o.secondaryName)) return false;
        if (!dc.d0_2.e(this.symbol, o.symbol)) return false;
        if (this.symbolAfter != o.symbolAfter) return false;
        if (this.space != o.space) return false;
        if (this.format != o.format) return false;
        if (this.precision != o.precision) return false;
        if (this.rounding != o.rounding) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from currencyId and folds each later field in with a factor of 31; a null
        // secondaryName or symbol contributes 0.
        int result = Integer.hashCode(this.currencyId);
        result = result * 31 + Integer.hashCode(this.type);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.secondaryName == null ? 0 : this.secondaryName.hashCode());
        result = result * 31 + (this.symbol == null ? 0 : this.symbol.hashCode());
        result = result * 31 + (this.symbolAfter ? 1 : 0);
        result = result * 31 + (this.space ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.format);
        result = result * 31 + Integer.hashCode(this.precision);
        return result * 31 + Integer.hashCode(this.rounding);
    }

    @Override
    public final String toString() {
        return "Currency(currencyId=" + this.currencyId + ", type=" + this.type + ", name="
                + this.name + ", secondaryName=" + this.secondaryName + ", symbol=" + this.symbol
                + ", symbolAfter=" + this.symbolAfter + ", space=" + this.space + ", format="
                + this.format + ", precision=" + this.precision + ", rounding=" + this.rounding
                + ")";
    }
}
