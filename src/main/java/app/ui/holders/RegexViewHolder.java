package app.ui.holders;

import android.content.Context;

import app.bindings.ConstraintBudgetBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import app.model.Account2;

import androidx.recyclerview.widget.RecyclerView;

public final class RegexViewHolder extends RecyclerView.ViewHolder {

    public static final int STABILITY = 0;

    public final Context context;
    public final Account2 account;
    public final ConstraintBudgetBinding binding;
    public final Pattern pattern;
    public final int timeFormat;
    public final Function1 onClickListener;

    /**
     * account, pattern and timeFormat are stored as given, with no check here. binding must be
     * non-null, because getConstraintRoot is called on it before any field is set.
     */
    public RegexViewHolder(Context context, Account2 account, ConstraintBudgetBinding binding, Pattern pattern, int timeFormat, Function1 onClickListener) {
        super(binding.getConstraintRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.context = context;
        this.account = account;
        this.binding = binding;
        this.pattern = pattern;
        this.timeFormat = timeFormat;
        this.onClickListener = onClickListener;
    }
}
