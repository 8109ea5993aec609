/*
 * Describes one asset: a fixed id, a mutable currency, name, notes and color, fixed balance
 * figures and a transaction count, plus a mutable group reference. equals, hashCode and toString
 * cover every field except group.
 */
package app.model;

import helpers.CancellationHelper;
import lang.Checks;

public final class Asset
{
    public final int assetId;

    /**
     * currencyId, name, notes and color can be reassigned and take part in equals and hashCode.
     * Changing them while an Asset is held in a hash-based set, or used as a map key, leaves it
     * filed under its old hash.
     */
    public int currencyId;

    public String name;
    public String notes;
    public int    color;

    public final long balance;
    public final long initBalance;
    public final int  transactionCount;

    /**
     * Not part of equals, hashCode or toString, so two assets that differ only in group compare
     * equal.
     */
    public Account2 group;

    public Asset(
            int  assetId,
            int  currencyId,
            String name,
            String notes,
                               int  color,
                               long initBalance,
                               long balance,
                               int  transactionCount)
    {
        // name goes to Checks.checkParameter before any field is assigned. notes gets no such
        // check, and hashCode handles a null notes value.
        Checks.checkParameter(name, "name");
        this.assetId          = assetId;
        this.currencyId       = currencyId;
        this.name             = name;
        this.notes            = notes;
        this.color            = color;
        this.initBalance      = initBalance;
        this.balance          = balance;
        this.transactionCount = transactionCount;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        } else if ((o instanceof Asset))
        {
            Asset other = (Asset)o;
            return this.assetId == other.assetId && this.currencyId == other.currencyId && Checks.areEqual(this.name, other.name) && Checks.areEqual(this.notes, other.notes) && this.color == other.color && this.initBalance == other.initBalance && this.balance == other.balance && this.transactionCount == other.transactionCount;
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Folds assetId, currencyId, name, notes, color, initBalance and balance in that order
        // through CancellationHelper, passing 31 at each step, then adds the hash of
        // transactionCount to the result.
        int result = Integer.hashCode(this.assetId);
        result = CancellationHelper.hashString(this.name, CancellationHelper.hashInt(this.currencyId, result * 31, 31), 31);
        String notes = this.notes;
        // notes is the only field hashed with a null guard; a null value contributes 0.
        int notesHash;
        if (notes != null)
        {
            notesHash = notes.hashCode();
        } else
        {
            notesHash = 0;
        }

        result = CancellationHelper.hashInt(this.color, (result + notesHash) * 31, 31);
        result = CancellationHelper.hashLong(this.initBalance, result, 31);
        result = CancellationHelper.hashLong(this.balance, result, 31);
        return Integer.hashCode(this.transactionCount) + result;
    }

    @Override
    public final String toString()
    {
        // Lists every field except group. The transaction count and the closing parenthesis are
        // handed to CancellationHelper.finish.
        StringBuilder sb = new StringBuilder("Asset(assetId=").append(this.assetId)
                                         .append(", currencyId=").append(this.currencyId)
                                         .append(", name=").append(this.name)
                                         .append(", notes=").append(this.notes)
                                         .append(", color=").append(this.color)
                                         .append(", initBalance=").append(this.initBalance)
                                         .append(", balance=").append(this.balance)
                .append(", trans=");
        return CancellationHelper.finish(sb, this.transactionCount, ")");
    }
}
