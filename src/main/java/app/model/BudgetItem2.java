/*
 * Abstract base for budget rows: it stores the asset and label ids and leaves budget, expense,
 * name and their setters to each subclass.
 */
package app.model;

public abstract class BudgetItem2 {
    public final int assetId;
    public final int labelId;

    public BudgetItem2(final int assetId, final int labelId) {
        this.assetId = assetId;
        this.labelId = labelId;
    }

    public int assetId() {
        return this.assetId;
    }

    public int labelId() {
        return this.labelId;
    }

    /**
     * getAmount reads through this, so the override decides the amount.
     */
    public abstract long budget();

    /** budget under the name the merged CallbackLambda reads. */
    public long getAmount() {
        return budget();
    }

    public abstract long expense();

    public abstract String name();

    public abstract void setBudget(long value);

    public abstract void setExpense(long value);
}
