/*
 * Immutable record of an expense amount tied to one asset id, compared and hashed by both values.
 */
package app.model;

public final class AssetAccumulator
{
    public final int assetId;
    public final long expense;

    public AssetAccumulator(int assetId, long expense)
    {
        this.assetId = assetId;
        this.expense = expense;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof AssetAccumulator)
            {
                AssetAccumulator other = (AssetAccumulator)o;
                if (this.assetId != other.assetId || this.expense != other.expense)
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
        // Example: assetId 2 with expense 5 hashes to 2 * 31 + 5 = 67.
        return Integer.hashCode(this.assetId) * 31 + Long.hashCode(this.expense);
    }

    @Override
    public final String toString()
    {
        return "AssetAccu(assetId=" + this.assetId + ", expense=" + this.expense + ')';
    }
}
