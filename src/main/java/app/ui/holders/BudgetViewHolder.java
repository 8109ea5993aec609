/*
 * Holds a budget row whose root view comes from the binding's getConstraintRoot, together with a
 * BudgetAdapter and the Function1 callback for selecting a budget.
 */
package app.ui.holders;

import app.pelledor.adapter.BudgetAdapter;

import app.bindings.ConstraintBudgetBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class BudgetViewHolder extends RecyclerView.ViewHolder {

    public static final int STABILITY = 0;

    public final ConstraintBudgetBinding binding;

    public final BudgetAdapter budgetAdapter;

    public final Function1 onBudgetSelected;

    public BudgetViewHolder(ConstraintBudgetBinding binding, BudgetAdapter budgetAdapter, Function1 onBudgetSelected) {
        super(binding.getConstraintRoot());
        // Only these two are checked; binding was already used at 222, so a null binding fails
        // there first.
        Intrinsics.checkNotNullParameter(budgetAdapter, "budgetAdapter");
        Intrinsics.checkNotNullParameter(onBudgetSelected, "onBudgetSelected");
        this.binding = binding;
        this.budgetAdapter = budgetAdapter;
        this.onBudgetSelected = onBudgetSelected;
    }
}
