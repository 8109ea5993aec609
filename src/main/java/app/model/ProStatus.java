/*
 * Holds monthly, yearly and permanent flags as a ProResult. The constructor can clear any of them
 * through a bit mask, and merge can later set flags to true but never back to false.
 */
package app.model;

import lang.Checks;

public final class ProStatus extends ProResult
{
    public boolean proMonthly;
    public boolean proPermanent;
    public boolean proYearly;

    // each bit set in mask forces the matching flag to false
    public ProStatus(boolean proMonthly, boolean proYearly, boolean proPermanent, int mask)
    {
        // Bit 1 clears monthly, bit 2 clears yearly and bit 4 clears permanent. For example, mask
        // 5 keeps only proYearly as passed, and mask 0 keeps all three.
        this.proMonthly = (mask & 1) != 0 ? false : proMonthly;
        this.proYearly = (mask & 2) != 0 ? false : proYearly;
        this.proPermanent = (mask & 4) != 0 ? false : proPermanent;
    }

    /**
     * ORs each flag with the matching flag of another and changes this object in place, leaving
     * another as it was. The flags feed hashCode, so a merge that turns a flag on changes the
     * hash.
     */
    public final void merge(ProStatus another)
    {
        Checks.checkParameter(another, "another");
        this.proMonthly = this.proMonthly || another.proMonthly;
        this.proYearly = this.proYearly || another.proYearly;
        this.proPermanent = this.proPermanent || another.proPermanent;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof ProStatus)
            {
                ProStatus other = (ProStatus)o;
                if (this.proMonthly != other.proMonthly || this.proYearly != other.proYearly
                        || this.proPermanent != other.proPermanent)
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
        // Example: only proPermanent true gives (0 * 31 + 0) * 31 + 1 = 1; all three true give (1
        // * 31 + 1) * 31 + 1 = 993.
        return (((this.proMonthly ? 1 : 0) * 31 + (this.proYearly ? 1 : 0)) * 31 + (this.proPermanent ? 1 : 0));
    }

    @Override
    public final String toString() {
        return "Result(proMonthly=" + this.proMonthly + ", proYearly=" + this.proYearly + ", proPermanent=" + this.proPermanent + ')';
    }
}
