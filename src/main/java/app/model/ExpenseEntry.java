/*
 * Budget row for one asset and label, with a display color, adjustable budget and expense amounts,
 * and a name. Like BudgetItem, it hands the ids to BudgetItem2 and also keeps its own copies for
 * its accessors. equals, hashCode and toString cover all six fields, printed under the AssetBudget
 * label.
 */
package app.model;

public final class ExpenseEntry extends BudgetItem2 {
    public final int assetId;
    public final int labelId;
    public long budget;
    public long expense;
    public final String name;
    public final int color;

    /**
     * The argument order is assetId, labelId, color, budget, expense, name, while the fields,
     * hashCode and toString keep color last. Callers must pass color third.
     */
    public ExpenseEntry(
            final int assetId,
            final int labelId,
            final int color,
            final long budget,
            final long expense,
            final String name
    ) {
        // The same ids go to the base, so its fields match these copies.
        super(assetId, labelId);
        dc.d0_2.k(name, "name");
        this.assetId = assetId;
        this.labelId = labelId;
        this.budget = budget;
        this.expense = expense;
        this.name = name;
        this.color = color;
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
        // Only another ExpenseEntry can be equal, and color counts.
        if (!(other instanceof ExpenseEntry)) return false;
        final var o = (ExpenseEntry) other;
        if (this.assetId != o.assetId) return false;
        if (this.labelId != o.labelId) return false;
        if (this.budget != o.budget) return false;
        if (this.expense != o.expense) return false;
        if (!dc.d0_2.e(this.name, o.name)) return false;
        if (this.color != o.color) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // name must be non-null for its hashCode call. budget and expense are mutable and hashed,
        // so setBudget or setExpense changes the hash.
        int result = Integer.hashCode(this.assetId);
        result = result * 31 + Integer.hashCode(this.labelId);
        result = result * 31 + Long.hashCode(this.budget);
        result = result * 31 + Long.hashCode(this.expense);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + Integer.hashCode(this.color);
        return result;
    }

    @Override
    public final String toString() {
        return "AssetBudget(assetId=" + this.assetId + ", labelId=" + this.labelId + ", budget=" + this.budget + ", expense=" + this.expense + ", name=" + this.name + ", color=" + this.color + ")";
    }
}
