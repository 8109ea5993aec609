/*
 * Immutable pair of income and expense totals, with equals, hashCode and toString based on both
 * values.
 */
package app.model;

public final class AccuTotals
{
    public final long expense;
    public final long income;

    /**
     * Takes income first and expense second, the reverse of the field declaration order, so
     * callers must pass the arguments in this order.
     */
    public AccuTotals(long income, long expense)
    {
        this.income = income;
        this.expense = expense;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof AccuTotals)
            {
                AccuTotals other = (AccuTotals)o;
                if (this.income != other.income || this.expense != other.expense)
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
        // Example: income 2 and expense 5 give 2 * 31 + 5 = 67, because Long.hashCode of a small
        // non-negative long is the value itself.
        return Long.hashCode(this.income) * 31 + Long.hashCode(this.expense);
    }

    @Override
    public final String toString() {
        return "Accu(income=" + this.income + ", expense=" + this.expense + ')';
    }
}
