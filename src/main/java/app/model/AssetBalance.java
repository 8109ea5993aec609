/*
 * Immutable pair of an asset's initial and current balance, with equality and hashing based on
 * both values.
 */
package app.model;

public final class AssetBalance
{
    public final long balance;
    public final long initBalance;

    /**
     * Argument order is initBalance then balance, the reverse of the field declarations.
     */
    public AssetBalance(long initBalance, long balance)
    {
        this.initBalance = initBalance;
        this.balance = balance;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof AssetBalance)
            {
                AssetBalance other = (AssetBalance)o;
                if (this.initBalance != other.initBalance || this.balance != other.balance)
                {
                    return false;
                }
            } else
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        // Example: initBalance 10 and balance 3 give 10 * 31 + 3 = 313.
        return Long.hashCode(this.initBalance) * 31 + Long.hashCode(this.balance);
    }

    @Override
    public final String toString()
    {
        return "AssetBalance(initBalance=" + this.initBalance + ", balance=" + this.balance + ')';
    }
}
