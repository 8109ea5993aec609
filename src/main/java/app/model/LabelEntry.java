/*
 * Budget row for one label within an asset. It carries budget and expense amounts that can be
 * reset, a name, a person flag, a color and an icon. Its ids go to BudgetItem2 and are kept again
 * here for the overridden accessors. equals, hashCode and toString cover all eight fields under
 * the LabelBudget label.
 */
package app.model;

public final class LabelEntry extends BudgetItem2 {
    public final int assetId;
    public final int labelId;
    public long budget;
    public long expense;
    public final String name;
    public final boolean isPerson;
    public final int color;
    public final int icon;

    /**
     * Arguments arrive in the order the fields are declared, unlike ExpenseEntry, where color
     * comes third.
     */
    public LabelEntry(
            final int assetId,
            final int labelId,
            final long budget,
            final long expense,
            final String name,
            final boolean isPerson,
            final int color,
            final int icon
    ) {
        // The base receives the same ids, so both copies stay equal.
        super(assetId, labelId);
        dc.d0_2.k(name, "name");
        this.assetId = assetId;
        this.labelId = labelId;
        this.budget = budget;
        this.expense = expense;
        this.name = name;
        this.isPerson = isPerson;
        this.color = color;
        this.icon = icon;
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
     * setBudget and setExpense change a row's amounts in place, and since both are hashed, a
     * hash-based collection holding the row sees a different hashCode afterwards.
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
        // Only another LabelEntry can be equal; isPerson, color and icon must match too.
        if (!(other instanceof LabelEntry)) return false;
        final var o = (LabelEntry) other;
        if (this.assetId != o.assetId) return false;
        if (this.labelId != o.labelId) return false;
        if (this.budget != o.budget) return false;
        if (this.expense != o.expense) return false;
        if (!dc.d0_2.e(this.name, o.name)) return false;
        if (this.isPerson != o.isPerson) return false;
        if (this.color != o.color) return false;
        if (this.icon != o.icon) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field folds in with a factor of 31, and the flag counts as 1 or 0. name is hashed
        // without a null guard.
        int result = Integer.hashCode(this.assetId);
        result = result * 31 + Integer.hashCode(this.labelId);
        result = result * 31 + Long.hashCode(this.budget);
        result = result * 31 + Long.hashCode(this.expense);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.isPerson ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.color);
        result = result * 31 + Integer.hashCode(this.icon);
        return result;
    }

    @Override
    public final String toString() {
        return "LabelBudget(assetId=" + this.assetId + ", labelId=" + this.labelId + ", budget=" + this.budget + ", expense=" + this.expense + ", name=" + this.name + ", isPerson=" + this.isPerson + ", color=" + this.color + ", icon=" + this.icon + ")";
    }
}
