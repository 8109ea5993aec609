package app.model;

import java.util.List;

public final class Transaction {
    public final int transactionId;
    public int assetId;
    public long time;
    public Long income;
    public Long expense;
    public String notes;
    public List<LabelItem> labels;

    public Transaction(
            final int transactionId,
            final int assetId,
            final long time,
            final Long income,
            final Long expense,
            final String notes
    ) {
        this.transactionId = transactionId;
        this.assetId = assetId;
        this.time = time;
        this.income = income;
        this.expense = expense;
        this.notes = notes;
    }

    /**
     * Leaves at most one of income and expense non-null. A positive income wins: expense is
     * cleared and the method returns true. Otherwise income is cleared, and a null or non-positive
     * expense becomes 0 with a false result. For example, income 0 and expense -5 give income
     * null, expense 0 and false.
     */
    public final boolean normalize() {
        final var income = this.income;
        final var expense = this.expense;
        if (income != null && income > 0) {
            this.expense = null;
            return true;
        }
        if (expense == null || expense <= 0) {
            this.expense = 0L;
            this.income = null;
            return false;
        }
        this.income = null;
        return true;
    }

    /**
     * Income takes precedence over expense, and 0 is returned when both are null.
     */
    public final long amount() {
        final var income = this.income;
        if (income != null) return income;
        final var expense = this.expense;
        if (expense != null) return expense;
        return 0L;
    }

    /**
     * Any entry whose income is null counts as an expense, including the zero entry left by
     * normalize.
     */
    public final boolean isExpense() {
        return this.income == null;
    }

    /** Only a positive amount can be saved. */
    public final boolean isValid() {
        return amount() > 0;
    }

    public final boolean isIncome() {
        return !isExpense();
    }

    /**
     * labels is left out of equals and hashCode. assetId, time, income, expense and notes are
     * mutable yet hashed, so changing them while the object sits in a hash collection loses it.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Transaction)) return false;
        final var o = (Transaction) other;
        if (this.transactionId != o.transactionId) return false;
        if (this.assetId != o.assetId) return false;
        if (this.time != o.time) return false;
        if (!dc.d0_2.e(this.income, o.income)) return false;
        if (!dc.d0_2.e(this.expense, o.expense)) return false;
        if (!dc.d0_2.e(this.notes, o.notes)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.transactionId);
        result = result * 31 + Integer.hashCode(this.assetId);
        result = result * 31 + Long.hashCode(this.time);
        result = result * 31 + (this.income == null ? 0 : this.income.hashCode());
        result = result * 31 + (this.expense == null ? 0 : this.expense.hashCode());
        return result * 31 + (this.notes == null ? 0 : this.notes.hashCode());
    }

    @Override
    public final String toString() {
        return "Transaction(transactionId=" + this.transactionId + ", assetId=" + this.assetId
                + ", time=" + this.time + ", income=" + this.income + ", expense=" + this.expense
                + ", notes=" + this.notes + ")";
    }

    /** Only a valid transaction is written back, and only then do the lists and widgets refresh. */
    public final boolean needsRefresh() {
        return isValid();
    }

    /** The asset whose lists reload after the transaction is saved. */
    public final int getCount() {
        return assetId;
    }
}
