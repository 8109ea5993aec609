/*
 * Immutable pairing of a possibly null asset id with a possibly null position; equality and
 * hashing use both values.
 */
package app.model;

import lang.Checks;

public final class AdjacentAssetEntry
{
    public final Long assetId;
    public final Double position;

    public AdjacentAssetEntry(Long assetId, Double position)
    {
        this.assetId = assetId;
        this.position = position;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof AdjacentAssetEntry)
            {
                AdjacentAssetEntry other = (AdjacentAssetEntry)o;
                // Both fields are boxed and may be null, so they go through Checks.areEqual; == on
                // Long or Double would compare object identity instead of value.
                if (!Checks.areEqual(this.assetId, other.assetId) || !Checks.areEqual(this.position, other.position))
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
        Long assetId = this.assetId;
        int positionHash = 0;
        int assetHash;
        // A null field contributes 0. For example, assetId null with position null hashes to 0,
        // and assetId 3 with a null position hashes to 3 * 31 = 93.
        if (assetId != null)
        {
            assetHash = assetId.hashCode();
        } else
        {
            assetHash = 0;
        }
        Double position = this.position;
        if (position != null)
        {
            positionHash = position.hashCode();
        }
        return assetHash * 31 + positionHash;
    }

    @Override
    public final String toString() {
        return "AdjacentAsset(assetId=" + this.assetId + ", pos=" + this.position + ')';
    }
}
