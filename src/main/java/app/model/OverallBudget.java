/*
 * Budget row for a total with no asset or label. Both ids are -1 in BudgetItem2, so its inherited
 * accessors return -1.
 */
package app.model;

public final class OverallBudget extends BudgetItem2 {
    public long budget;
    public long expense;
    public final String name;

    /**
     * budget is not taken here and starts at 0 until setBudget is called. name is stored as given,
     * yet hashCode calls name.hashCode(), so it must be non-null.
     */
    public OverallBudget(final String name, final long expense) {
        super(-1, -1);
        this.expense = expense;
        this.name = name;
    }

    @Override
    public final long budget() {
        return this.budget;
    }

    @Override
    public final long expense() {
        return this.expense;
    }

    @Override
    public final String name() {
        return this.name;
    }

    @Override
    public final void setBudget(final long value) {
        this.budget = value;
    }

    @Override
    public final void setExpense(final long value) {
        this.expense = value;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // Only budget, expense and name are compared, since the ids are always -1.
        if (!(other instanceof OverallBudget)) return false;
        final var o = (OverallBudget) other;
        if (this.budget != o.budget) return false;
        if (this.expense != o.expense) return false;
        if (!dc.d0_2.e(this.name, o.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        var result = Long.hashCode(this.budget);
        result = result * 31 + Long.hashCode(this.expense);
        result = result * 31 + this.name.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "OverallBudget(budget=" + this.budget + ", expense=" + this.expense + ", name=" + this.name + ")";
    }
}
