/*
 * Immutable pairing of a possibly null report id with a possibly null position; equality and hash
 * depend on both fields.
 */
package app.model;

import lang.Checks;

public final class AdjacentReportEntry
{
    public final Integer reportId;
    public final Double position;

    public AdjacentReportEntry(Integer reportId, Double position)
    {
        this.reportId = reportId;
        this.position = position;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        } else if ((o instanceof AdjacentReportEntry))
        {
            AdjacentReportEntry other = (AdjacentReportEntry)o;
            // The boxed fields go through Checks.areEqual because == on Integer or Double would
            // compare object identity, not value.
            return Checks.areEqual(this.reportId, other.reportId) && Checks.areEqual(this.position, other.position);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        Integer reportId = this.reportId;
        int positionHash = 0;
        int reportHash;
        // Null fields contribute 0; for example, reportId 7 with a null position gives 7 * 31 + 0
        // = 217.
        if (reportId != null)
        {
            reportHash = reportId.hashCode();
        } else
        {
            reportHash = 0;
        }
        Double position = this.position;
        if (position != null)
        {
            positionHash = position.hashCode();
        }
        return reportHash * 31 + positionHash;
    }

    @Override
    public final String toString()
    {
        return "AdjacentReport(reportId=" + reportId + ", pos=" + position + ')';
    }
}
