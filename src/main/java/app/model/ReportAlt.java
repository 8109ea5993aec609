/*
 * Report settings: an id, a range kind with its offset, an explicit start and end, and an
 * all-labels flag. dateRange turns the range fields into a Pair through AppUtils.computeDateRange;
 * reportId and allLabels play no part there. equals, hashCode and toString cover all six fields.
 */
package app.model;

import app.pelledor.utils.AppUtils;
import kotlin.Pair;

public final class ReportAlt {
    public final int reportId;
    public final int aRange;
    public final int aRangeOffset;
    public final long rangeStart;
    public final long rangeEnd;
    public final boolean allLabels;

    public ReportAlt(
            int reportId,
            int aRange,
            int aRangeOffset,
            long rangeStart,
            long rangeEnd,
            boolean allLabels
    ) {
        this.reportId = reportId;
        this.aRange = aRange;
        this.aRangeOffset = aRangeOffset;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.allLabels = allLabels;
    }

    /**
     * Builds a RangeOption from -1 and the four range fields, then lets AppUtils.computeDateRange
     * apply timeOffset. The returned Pair is raw, so callers cast its elements.
     */
    public final Pair dateRange(final int timeOffset) {
        final var range = new RangeOption(-1, this.aRange, this.aRangeOffset,
                this.rangeStart, this.rangeEnd);
        return AppUtils.computeDateRange(range, timeOffset);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportAlt)) return false;
        final var o = (ReportAlt) other;
        if (this.reportId != o.reportId) return false;
        if (this.aRange != o.aRange) return false;
        if (this.aRangeOffset != o.aRangeOffset) return false;
        if (this.rangeStart != o.rangeStart) return false;
        if (this.rangeEnd != o.rangeEnd) return false;
        return this.allLabels == o.allLabels;
    }

    @Override
    public final int hashCode() {
        // Folds in the three ints and the two range bounds with a factor of 31, then the flag as 1
        // or 0.
        int result = Integer.hashCode(this.reportId);
        result = result * 31 + Integer.hashCode(this.aRange);
        result = result * 31 + Integer.hashCode(this.aRangeOffset);
        result = result * 31 + Long.hashCode(this.rangeStart);
        result = result * 31 + Long.hashCode(this.rangeEnd);
        result = result * 31 + (this.allLabels ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ReportAlt(reportId=" + this.reportId + ", aRange=" + this.aRange
                + ", aRangeOffset=" + this.aRangeOffset + ", rangeStart=" + this.rangeStart
                + ", rangeEnd=" + this.rangeEnd + ", allLabels=" + this.allLabels + ")";
    }
}
