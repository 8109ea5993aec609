/*
 * Mutable range setting: an id, an automatic range kind with an offset, and explicit start and end
 * values. Two options are equal only when all five values match.
 */
package app.model;

import helpers.CancellationHelper;

public final class RangeOption
{
    /**
     * Report.toRangeOption uses -1 here. Because equals compares id, such an option never equals
     * one with another id, even when every range field matches.
     */
    public final int id;
    /**
     * Every field except id can be reassigned, and all five feed equals and hashCode. Mutating an
     * option used as a hash key therefore leaves it filed under its old hash.
     */
    public int     autoRange;
    public int     autoRangeOffset;
    public long    rangeStart;
    public long    rangeEnd;

    public RangeOption(int  id,
                       int  autoRange,
                       int  autoRangeOffset,
                       long rangeStart,
                       long rangeEnd)
    {
        this.id              = id;
        this.autoRange       = autoRange;
        this.autoRangeOffset = autoRangeOffset;
        this.rangeStart      = rangeStart;
        this.rangeEnd        = rangeEnd;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof RangeOption)
            {
                RangeOption other = (RangeOption)o;
                if (this.id != other.id || this.autoRange != other.autoRange || this.autoRangeOffset != other.autoRangeOffset || this.rangeStart != other.rangeStart || this.rangeEnd != other.rangeEnd)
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
        // Folds id, autoRange, autoRangeOffset and rangeStart through CancellationHelper, passing
        // 31 at each step, then adds the hash of rangeEnd. This follows the same field order as
        // equals.
        return Long.hashCode(this.rangeEnd) + CancellationHelper
                .hashLong(this.rangeStart,
                        CancellationHelper.hashInt(this.autoRangeOffset,
                                CancellationHelper.hashInt(this.autoRange,
                                        Integer.hashCode(this.id) * 31, 31
                                ), 31), 31);
    }

    @Override
    public final String toString()
    {
        return "RangeOption(id=" + this.id + ", autoRange=" + this.autoRange + ", autoRangeOffset=" + this.autoRangeOffset
                + ", rangeStart=" + this.rangeStart + ", rangeEnd=" + this.rangeEnd + ")";
    }
}
