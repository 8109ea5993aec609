package app.ui.holders;

import android.content.Context;

import app.bindings.ConstraintBudgetBinding;

import dc.d0_2;

import java.util.regex.Pattern;

import ld.l_2;

import app.model.Account2;

import t1.y1_2;

public final class RegexViewHolder extends y1_2 {

    public static final int STABILITY = 0;

    public final Context context;
    public final Account2 account;
    public final ConstraintBudgetBinding binding;
    public final Pattern pattern;
    public final int groupIndex;
    public final l_2 onClickListener;

    /**
     * account, pattern and groupIndex are stored as given, with no check here. binding must be
     * non-null, because getConstraintRoot is called on it before any field is set.
     */
    public RegexViewHolder(Context context, Account2 account, ConstraintBudgetBinding binding, Pattern pattern, int groupIndex, l_2 onClickListener) {
        d0_2.k(context, "context");
        d0_2.k(onClickListener, "onClickListener");
        super(binding.getConstraintRoot());
        this.context = context;
        this.account = account;
        this.binding = binding;
        this.pattern = pattern;
        this.groupIndex = groupIndex;
        this.onClickListener = onClickListener;
    }
}
