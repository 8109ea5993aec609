package app.ui.holders;

import app.pelledor.adapter.BudgetAdapter;

import app.bindings.ConstraintBudgetBinding;

import dc.d0_2;

import ld.l_2;

import t1.y1_2;

public final class BudgetViewHolder extends y1_2 {

    public static final int STABILITY = 0;

    public final ConstraintBudgetBinding binding;

    public final BudgetAdapter budgetAdapter;

    public final l_2 onBudgetSelected;

    /**
     * binding must be non-null, because getConstraintRoot is called on it before any field is set.
     * The adapter and callback are stored as given.
     */
    public BudgetViewHolder(ConstraintBudgetBinding binding, BudgetAdapter budgetAdapter, l_2 onBudgetSelected) {
        d0_2.k(budgetAdapter, "budgetAdapter");
        d0_2.k(onBudgetSelected, "onBudgetSelected");
        super(binding.getConstraintRoot());
        this.binding = binding;
        this.budgetAdapter = budgetAdapter;
        this.onBudgetSelected = onBudgetSelected;
    }
}
