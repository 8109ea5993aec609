/*
 * Describes a navigation from the report screen to the filters sheet. It carries a report id, a
 * range start and end held as longs, and an all-labels flag. getArguments packs the four values
 * into a Bundle under fixed keys for the destination, and getActionId names the navigation action.
 * equals, hashCode and toString all use the same four fields, so two directions with equal values
 * compare equal.
 */
package app.pelledor.coroutines;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import pro.pelledor.R;
import helpers.Outlines;

public final class ActionReportFragmentToFiltersBottomSheet implements NavDirections {
    public final boolean allLabels;
    public final long rangeEnd;
    public final long rangeStart;
    public final int reportId;

    public ActionReportFragmentToFiltersBottomSheet(int i, long j, long j2, boolean z) {
        this.reportId = i;
        this.rangeStart = j;
        this.rangeEnd = j2;
        this.allLabels = z;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These key strings must match the argument names the filters sheet reads; a renamed key
        // would leave that argument missing there.
        bundle.putInt("reportId", this.reportId);
        bundle.putLong("rangeStart", this.rangeStart);
        bundle.putLong("rangeEnd", this.rangeEnd);
        bundle.putBoolean("allLabels", this.allLabels);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_reportFragment_to_filtersBottomSheet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionReportFragmentToFiltersBottomSheet)) {
            return false;
        }
        ActionReportFragmentToFiltersBottomSheet other = (ActionReportFragmentToFiltersBottomSheet) obj;
        if (this.reportId != other.reportId || this.rangeStart != other.rangeStart || this.rangeEnd != other.rangeEnd || this.allLabels != other.allLabels) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds reportId times 31, then rangeStart, then rangeEnd through Outlines.hashLong with
        // 31, and finally adds 1 when allLabels is true and 0 otherwise.
        return Outlines.hashLong(this.rangeEnd, Outlines.hashLong(this.rangeStart, Integer.hashCode(this.reportId) * 31, 31), 31) + (this.allLabels ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ActionReportFragmentToFiltersBottomSheet(reportId=" + this.reportId + ", rangeStart=" + this.rangeStart + ", rangeEnd=" + this.rangeEnd + ", allLabels=" + this.allLabels + ")";
    }
}
