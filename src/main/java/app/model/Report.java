/*
 * Immutable summary of one report: its name, a range given both as a type with an offset and as
 * start and end values, income and expense totals, a label flag and a filters hash string.
 * Equality and hashing cover all ten fields, and toRangeOption copies the range part into a
 * separate RangeOption.
 */
package app.model;

import builders.KeyBuilder;
import helpers.CancellationHelper;
import lang.Checks;

public final class Report
{
    public final int reportId;
    public final int rangeType;
    public final int rangeOffset;
    public final long rangeEnd;
    public final long rangeStart;
    public final long income;
    public final long expense;
    public final String name;
    public final boolean allLabels;
    public final String filtersHash;

    public Report(int reportId,
                  String name,
                  int rangeType,
                  int rangeOffset,
                  long rangeStart,
                  long rangeEnd,
                  long income,
                  long expense,
                  boolean allLabels,
                  String filtersHash)
    {
        // name and filtersHash go to Checks.checkParameter before any field is assigned. hashCode
        // later calls filtersHash.hashCode() directly, with no null guard.
        Checks.checkParameter(name, "name");
        Checks.checkParameter(filtersHash, "filtersHash");
        this.reportId    = reportId;
        this.name        = name;
        this.rangeType   = rangeType;
        this.rangeOffset = rangeOffset;
        this.rangeStart  = rangeStart;
        this.rangeEnd    = rangeEnd;
        this.income      = income;
        this.expense     = expense;
        this.allLabels   = allLabels;
        this.filtersHash = filtersHash;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof Report)
            {
                Report other = (Report)o;
                if (this.reportId != other.reportId || !Checks.areEqual(this.name, other.name) || this.rangeType != other.rangeType || this.rangeOffset != other.rangeOffset || this.rangeStart != other.rangeStart || this.rangeEnd != other.rangeEnd || this.income != other.income || this.expense != other.expense || this.allLabels != other.allLabels || !Checks.areEqual(this.filtersHash, other.filtersHash))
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
        // Chains reportId, name, rangeType, rangeOffset, rangeStart, rangeEnd, income and expense
        // through CancellationHelper, passing 31 each time. It then multiplies the result plus the
        // label flag by 31 and adds the hash of filtersHash.
        int result = Integer.hashCode(this.reportId);
        result = CancellationHelper
                .hashLong(this.expense, CancellationHelper
                        .hashLong(this.income, CancellationHelper
                                .hashLong(this.rangeEnd, CancellationHelper
                                        .hashLong(this.rangeStart, CancellationHelper
                                                .hashInt(this.rangeOffset, CancellationHelper
                                                        .hashInt(this.rangeType, CancellationHelper
                                                                .hashString(this.name, result * 31, 31), 31
                                                        ), 31
                                                ), 31
                                        ), 31
                                ), 31
                        ), 31
                );
        // allLabels enters as 1 for true and 0 for false, so two reports that differ only in this
        // flag have hashes exactly 31 apart.
        int labels = this.allLabels ? 1 : 0;
        return this.filtersHash.hashCode() + (result + labels) * 31;
    }

    @Override
    public final String toString()
    {
        // Prints rangeType under the label aRange and rangeOffset under aRangeOffset, so log
        // searches must use those labels. filtersHash and the closing parenthesis are handed to
        // KeyBuilder.finish.
        StringBuilder a = new StringBuilder("Report(reportId=").append(this.reportId)
                                       .append(", name=").append(this.name)
                                       .append(", aRange=").append(this.rangeType)
                                       .append(", aRangeOffset=").append(this.rangeOffset)
                                       .append(", rangeStart=").append(this.rangeStart)
                                       .append(", rangeEnd=").append(this.rangeEnd)
                                       .append(", income=").append(this.income)
                                       .append(", expense=").append(this.expense)
                                       .append(", allLabels=").append(this.allLabels)
                .append(", filtersHash=");
        return KeyBuilder.finish(a, this.filtersHash, ")");
    }

    public final RangeOption toRangeOption()
    {
        // Copies the four range fields and uses -1 as the id. For example, rangeType 2,
        // rangeOffset -1, start 100 and end 200 yield RangeOption(-1, 2, -1, 100, 200). The result
        // is a new mutable object holding primitive copies, so editing it leaves this report
        // unchanged.
        return new RangeOption(-1, this.rangeType, this.rangeOffset, this.rangeStart, this.rangeEnd);
    }
}
