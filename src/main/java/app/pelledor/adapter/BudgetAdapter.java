/*
 * Shows budget entries in a RecyclerView, one row each with a styled tag, a progress bar, a
 * percentage, the spent amount and the budget amount. The caller assigns items and currency
 * directly. getItemCount treats a null list as zero rows, and onBindViewHolder reads currency back
 * through the holder's adapter reference, so currency must be set before rows bind or the amounts
 * stay empty. onCreateViewHolder inflates one layout for every view type and wraps its child views
 * in a ConstraintBudgetBinding. onBindViewHolder restyles the tag for each entry subtype and gives
 * the row root a fresh DispatchClickListener built from the holder and its entry.
 */
package app.pelledor.adapter;

import app.pelledor.lambdas.CallbackLambda;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ConstraintBudgetBinding;
import app.pelledor.ui.BudgetProgressView;
import app.model.Account2;
import app.model.BudgetItem;
import app.model.BudgetItem2;
import app.model.ExpenseEntry;
import app.model.LabelEntry;
import app.model.OverallBudget;
import app.ui.holders.BudgetViewHolder;
import app.util3.AppHelpers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;
import ad.j_2;
import dc.d0_2;

public final class BudgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to every BudgetViewHolder this adapter creates; the adapter itself never invokes it.
     */
    public final Function1 onItemClick;
    /**
     * Currency used to format the spent and budget amounts; while it is null, both texts are set
     * to null even for budgeted rows.
     */
    public Account2 currency = null;

    /**
     * Rows in display order; null counts as zero rows and makes onBindViewHolder bind nothing.
     */
    public List<BudgetItem2> items;


    public BudgetAdapter(CallbackLambda onItemClick) {
        this.onItemClick = onItemClick;
    }


    /**
     * @return The total number of items in this adapter.
     */
    @Override
    public final int getItemCount() {
        List<BudgetItem2> list = this.items;
        return list != null ? list.size() : 0;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BudgetViewHolder.
        BudgetViewHolder budgetViewHolder = (BudgetViewHolder) holder;
        List<BudgetItem2> list = this.items;
        if (list != null) {
            BudgetItem2 budgetItem = list.get(position);
            // A null list or a null entry leaves the holder as it was.
            if (budgetItem != null) {

                ConstraintBudgetBinding binding = budgetViewHolder.binding;
                TextView txtTag = binding.subtitleView;

                // BudgetItem entries abort binding with IllegalStateException; each other handled
                // subtype sets text, background, start drawable, padding and text color.
                if (budgetItem instanceof BudgetItem) {
                    throw new IllegalStateException();
                } else {
                    if (budgetItem instanceof OverallBudget) {
                        txtTag.setText(((OverallBudget) budgetItem).name);

                        // Every styling property is reset because a recycled holder may still
                        // carry a label's background, icon and padding from an earlier bind.
                        txtTag.setBackgroundResource(0);
                        txtTag.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        txtTag.setCompoundDrawablePadding(0);
                        txtTag.setPaddingRelative(0, 0, 0, 0);

                        // After setBackgroundResource(0) there is normally no background, and the
                        // null check covers that case.
                        Drawable bg = txtTag.getBackground();
                        if (bg != null) {
                            bg.setColorFilter(null);
                        }

                        Context context = txtTag.getContext();
                        d0_2.j(context, "context");
                        ColorStateList textColor = AppHelpers.resolveThemeColorStateList(context, R.attr.colorOnBackground);
                        txtTag.setTextColor(textColor);

                    } else if (budgetItem instanceof ExpenseEntry) {

                        ExpenseEntry expenseTag = (ExpenseEntry) budgetItem;
                        txtTag.setText(expenseTag.name);

                        txtTag.setBackgroundResource(0);
                        // Expense rows get a small indicator icon at the start, 6dp from the text,
                        // with no background and no padding.
                        txtTag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_asset_indicator_small, 0, 0, 0);

                        Context context = txtTag.getContext();
                        d0_2.j(context, "context");
                        int dp = AppHelpers.dpToPx(context, 6);
                        txtTag.setCompoundDrawablePadding(dp);

                        txtTag.setPaddingRelative(0, 0, 0, 0);

                        // dynamic tint
                        Drawable[] drawables = txtTag.getCompoundDrawablesRelative();
                        d0_2.j(drawables, "compoundDrawablesRelative");
                        // Takes the start-side drawable, index 0 of the relative array, and
                        // mutates it so the tint stays on this view and does not spread to other
                        // views sharing the icon resource.
                        Drawable start = (Drawable) j_2.E0(0, drawables);
                        Drawable mutableIcon = start != null ? start.mutate() : null;
                        if (mutableIcon != null) {
                            Context context1 = txtTag.getContext();
                            d0_2.j(context1, "context");
                            int accentColor = AppHelpers.resolveCustomColor(context1, expenseTag.color);
                            // SRC_IN paints the entry's color over the icon while keeping the
                            // icon's alpha shape.
                            mutableIcon.setColorFilter(new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_IN));
                        }

                        Drawable bg = txtTag.getBackground();
                        if (bg != null) {
                            bg.setColorFilter(null);
                        }

                        Context context1 = txtTag.getContext();
                        d0_2.j(context1, "context");
                        ColorStateList textColor = AppHelpers.resolveThemeColorStateList(context1, R.attr.colorOnBackground);
                        txtTag.setTextColor(textColor);

                    } else if (budgetItem instanceof LabelEntry) {
                        LabelEntry labelEntry = (LabelEntry) budgetItem;
                        // Label names pass through toSpacedWords before display.
                        txtTag.setText(AppHelpers.toSpacedWords(labelEntry.name));

                        txtTag.setBackgroundResource(R.drawable.bg_label);

                        // Person labels always use the person icon; other labels map their stored
                        // icon through getIconRes.
                        int iconRes = labelEntry.isPerson ? R.drawable.ic_person : AppHelpers.getIconRes(labelEntry.icon);
                        txtTag.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);

                        Context context = txtTag.getContext();
                        d0_2.j(context, "context");
                        int dp3 = AppHelpers.dpToPx(context, 3);
                        txtTag.setCompoundDrawablePadding(dp3);

                        Context context1 = txtTag.getContext();
                        d0_2.j(context1, "context");
                        int dp4 = AppHelpers.dpToPx(context1, 3);

                        Context context2 = txtTag.getContext();
                        d0_2.j(context2, "context");
                        int dp6 = AppHelpers.dpToPx(context2, 6);

                        // Gives the label background 3dp before the icon and 6dp after the text.
                        txtTag.setPaddingRelative(dp4, 0, dp6, 0);

                        // dynamic tint
                        Drawable[] drawables2 = txtTag.getCompoundDrawablesRelative();
                        d0_2.j(drawables2, "compoundDrawablesRelative");
                        Drawable start2 = (Drawable) j_2.E0(0, drawables2);
                        Drawable mutableIcon2 = start2 != null ? start2.mutate() : null;

                        // One stored color drives three things: the icon tint, the background tint
                        // with alpha, and the text color.
                        int accentColorRes = labelEntry.color;

                        if (mutableIcon2 != null) {
                            Context context3 = txtTag.getContext();
                            d0_2.j(context3, "context");
                            int accentColor2 = AppHelpers.resolveCustomColor(context3, accentColorRes);
                            mutableIcon2.setColorFilter(new PorterDuffColorFilter(accentColor2, PorterDuff.Mode.SRC_IN));
                        }
                        Drawable bg2 = txtTag.getBackground();
                        if (bg2 != null) {
                            Context context3 = txtTag.getContext();
                            d0_2.j(context3, "context");
                            // The background uses customColorWithAlpha, a separate value from the
                            // icon's resolved color.
                            int accentBg = AppHelpers.customColorWithAlpha(context3, accentColorRes);
                            bg2.setColorFilter(new PorterDuffColorFilter(accentBg, PorterDuff.Mode.SRC_IN));
                        }
                        Context context3 = txtTag.getContext();
                        d0_2.j(context3, "context");
                        ColorStateList textColor2 = AppHelpers.resolveCustomColorStateList(context3, accentColorRes);
                        txtTag.setTextColor(textColor2);
                    }


                    // The cast makes this float division, so expense 50 of budget 200 gives 25.0
                    // and 300 of 200 gives 150.0. A budget of zero or less yields 0 and avoids
                    // dividing by zero.
                    float progress = budgetItem.budget() > 0 ? (float) budgetItem.expense() / budgetItem.budget() * 100 : 0f;

                    BudgetProgressView progressView = (BudgetProgressView) binding.progressView;

                    progressView.setProgress(progress);

                    TextView progreessText = (TextView) binding.iconView;
                    // The float goes through its decimal string, is rounded to two places with
                    // HALF_DOWN, and has trailing zeros stripped. So 25.0 shows as 25, 33.333332
                    // as 33.33, and 12.345 as 12.34, since an exact half rounds down. Unbudgeted
                    // rows get null text.
                    String progressBudgetTxt = budgetItem.budget() > 0 ? progreessText.getContext().getString(R.string.progress_percent, new BigDecimal(String.valueOf(progress)).setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString()) : null;
                    progreessText.setText(progressBudgetTxt);

                    // The currency is read through the holder's adapter reference, so it reflects
                    // the field's value at bind time.
                    BudgetAdapter adapter = budgetViewHolder.budgetAdapter;

                    // The spent amount appears only when a budget exists and a currency is set;
                    // otherwise the text is cleared with null.
                    String progressSpentTxt = (budgetItem.budget() > 0 && adapter.currency != null) ? AppHelpers.formatAmount(budgetItem.expense(), adapter.currency, true) : null;

                    binding.detailView.setText(progressSpentTxt);


                    TextView budgetText = binding.titleView;

                    String budgetTxt;
                    // Without a budget, the title shows the budget_not_set string instead of an
                    // amount.
                    if (budgetItem.budget() > 0)
                    {
                        budgetTxt = adapter.currency != null ? AppHelpers.formatAmount(budgetItem.budget(), adapter.currency, true) : null;

                    } else {
                        budgetTxt = budgetText.getContext().getString(R.string.budget_not_set);
                    }

                    budgetText.setText(budgetTxt);

                    ConstraintLayout root2 = (ConstraintLayout) binding.secondRoot;
                    // A new listener is set on every bind, so it carries the entry just bound and
                    // not one from an earlier position.
                    root2.setOnClickListener(new DispatchClickListener(3, budgetViewHolder, budgetItem));
                }
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        d0_2.k(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // One layout serves every viewType; attachToRoot is false because RecyclerView attaches
        // the row itself.
        View v = inflater.inflate(R.layout.list_item_budget, parent, false);

        // id always holds the last lookup tried, so if a child is missing, the exception below
        // names exactly that view.
        int id = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) v;
        ConstraintLayout root = constraintLayout;

        id = R.id.txt_budget;
        // Children are looked up in a fixed order, and the nesting stops at the first null result.
        TextView firstText = (TextView) d0_2.v(v, id);

        if (firstText != null) {
            id = R.id.txt_expense;
            TextView secondText = (TextView) d0_2.v(v, id);
            if (secondText != null) {
                id = R.id.txt_name;
                TextView thirdText = (TextView) d0_2.v(v, id);
                if (thirdText != null) {
                    id = R.id.txt_progress;
                    TextView iconImg = (TextView) d0_2.v(v, id);
                    if (iconImg != null) {
                        id = R.id.view_progress;
                        BudgetProgressView progressText = (BudgetProgressView) d0_2.v(v, id);
                        if (progressText != null) {

                            // The same ConstraintLayout is passed as both the first and the second
                            // argument.
                            ConstraintBudgetBinding binding = new ConstraintBudgetBinding(
                                    constraintLayout,
                                    root,
                                    firstText,
                                    secondText,
                                    thirdText,
                                    iconImg,
                                    progressText
                            );

                            Function1 fun1 = this.onItemClick;
                            // The holder receives this adapter, which is how onBindViewHolder
                            // later reaches currency.
                            return new BudgetViewHolder(binding, this, fun1);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
