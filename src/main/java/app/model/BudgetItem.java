/*
 * Budget row tied to a report, an asset and a label, with adjustable budget and expense amounts
 * and a name. It passes assetId and labelId up to BudgetItem2 and also keeps its own copies, which
 * its overridden accessors return. equals, hashCode and toString cover all six fields under the
 * Budget label.
 */
package app.model;

public final class BudgetItem extends BudgetItem2 {
    public final int reportId;
    public final int assetId;
    public final int labelId;
    public long budget;
    public long expense;
    public final String name;

    public BudgetItem(
            final int reportId,
            final int assetId,
            final int labelId,
            final long budget,
            final long expense,
            final String name
    ) {
        // The base fields get the same ids, so reads through BudgetItem2's fields and through
        // these accessors agree.
        super(assetId, labelId);
        dc.d0_2.k(name, "name");
        this.reportId = reportId;
        this.assetId = assetId;
        this.labelId = labelId;
        this.budget = budget;
        this.expense = expense;
        this.name = name;
    }

    @Override
    public final int assetId() {
        return this.assetId;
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
    public final int labelId() {
        return this.labelId;
    }

    @Override
    public final String name() {
        return this.name;
    }

    /**
     * getAmount in BudgetItem2 reads budget(), so it sees the value set here.
     */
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
        // Only another BudgetItem can be equal. An ExpenseEntry or LabelEntry with the same ids
        // and amounts is not.
        if (!(other instanceof BudgetItem)) return false;
        final var o = (BudgetItem) other;
        if (this.reportId != o.reportId) return false;
        if (this.assetId != o.assetId) return false;
        if (this.labelId != o.labelId) return false;
        if (this.budget != o.budget) return false;
        if (this.expense != o.expense) return false;
        if (!dc.d0_2.e(this.name, o.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // name is hashed with no null guard. budget and expense are mutable and hashed, so
        // changing either one moves the object's hash.
        int result = Integer.hashCode(this.reportId);
        result = result * 31 + Integer.hashCode(this.assetId);
        result = result * 31 + Integer.hashCode(this.labelId);
        result = result * 31 + Long.hashCode(this.budget);
        result = result * 31 + Long.hashCode(this.expense);
        result = result * 31 + this.name.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Budget(reportId=" + this.reportId + ", assetId=" + this.assetId + ", labelId=" + this.labelId + ", budget=" + this.budget + ", expense=" + this.expense + ", name=" + this.name + ")";
    }
}
