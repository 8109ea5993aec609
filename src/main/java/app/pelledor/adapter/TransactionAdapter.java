/*
 * Shows a paged list of transactions. Each row has a type icon and an amount tinted with the
 * expense or income colour, notes with highlighted tokens, a date, and a time. Holders are built
 * with the adapter's context, its current account, a shared regex and the time format, and binding
 * reads those values back from the holder. Row taps go to a DispatchClickListener with the holder
 * and transaction. The paging load-state flow is exposed through getFlow.
 */
package app.pelledor.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ConstraintBudgetBinding;
import kotlin.jvm.functions.Function1;
import app.util3.AppHelpers;
import app.ui.holders.RegexViewHolder;
import app.model.Account2;
import app.model.Transaction;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

import pro.pelledor.R;
import common.Checks;

public final class TransactionAdapter extends PagingDataAdapter<Transaction, RecyclerView.ViewHolder> {
	public static final ItemDiffCallback DIFF_CALLBACK;
	public final Function1 listener;
	public final int timeFormat;
	public final Context context;
	public final Lazy amountPattern$delegate;
	/**
	 * Each holder copies this value when it is created, so reassigning it only affects holders
	 * created afterwards.
	 */
	public Account2 account;
	
	static {
		DIFF_CALLBACK = new ItemDiffCallback(5);
	}
	
	public TransactionAdapter(Context context, Account2 account, int timeFormat, Function1 listener) {
		super((DiffUtil.ItemCallback) DIFF_CALLBACK);
		this.context = context;
		this.account = account;
		this.timeFormat = timeFormat;
		this.listener = listener;
		this.amountPattern$delegate = LazyKt.lazy(() -> Pattern.compile("[#@][\\p{L}\\p{N}_]+"));
	}
	
	/** The paging load states under the name the collectors read. */
	public final kotlinx.coroutines.flow.Flow<androidx.paging.CombinedLoadStates> getFlow() {
		return getLoadStateFlow();
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		RegexViewHolder holder = (RegexViewHolder) viewHolder;
		Transaction item = (Transaction) this.getItem(position);
		if (item != null) {
			int colorAttr;
			// Anything not an expense gets the income colour and icon.
			if (item.isExpense()) {
				colorAttr = R.attr.colorExpense;
			} else {
				colorAttr = R.attr.colorIncome;
			}
			
			ColorStateList tint = AppHelpers.resolveThemeColorStateList(holder.context, colorAttr);
			ConstraintBudgetBinding binding = holder.binding;
			((ImageView) binding.iconView).setBackgroundTintList(tint);
			((ImageView) binding.iconView).setImageResource(item.isExpense() ? R.drawable.ic_expense : R.drawable.ic_income);
			String text;
			// The amount is formatted with the holder's account. Without one the amount text is
			// null and the view shows nothing.
			if (holder.account != null) {
				text = AppHelpers.formatAmount(item.amount(), holder.account, true);
			} else {
				text = null;
			}
			
			binding.titleView.setText(text);
			binding.titleView.setTextColor(tint);
			CharSequence notes = item.notes;
			if (notes != null) {
				// Tokens in the notes that match the pattern are highlighted, with the
				// transaction's labels passed in alongside.
				notes = AppHelpers.highlightMatches((String) notes, holder.context, holder.pattern, item.labels, true);
			}
			
			binding.subtitleView.setText(notes);
			int showNote = 1;
			if (item.notes == null) {
				showNote = 0;
			}
			
			// 8 is GONE and 0 is VISIBLE, so a row without notes collapses the space its notes
			// would take.
			binding.subtitleView.setVisibility(showNote == 0 ? 8 : 0);
			// `item.time` is epoch milliseconds, shown in the device's current time zone.
			LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(item.time), ZoneId.systemDefault());
			Checks.checkNotNullExpressionValue(dateTime, "ofInstant(Instant.ofEpoc\u2026, ZoneId.systemDefault())");
			LocalDate date = dateTime.toLocalDate();
			Checks.checkNotNullExpressionValue(date, "dateTime.toLocalDate()");
			// The year is left off for transactions in the current calendar year and added for any
			// other year.
			if (date.getYear() == LocalDate.now().getYear()) {
				text = "MMM d";
			} else {
				text = "MMM d, yyyy";
			}
			
			// Locale.ENGLISH keeps month abbreviations in English whatever the device language.
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(text, Locale.ENGLISH);
			String dateText = date.format(formatter);
			Checks.checkNotNullExpressionValue(dateText, "format(\n        DateTime\u2026  ENGLISH\n        )\n    )");
			binding.detailView.setText(dateText);
			((TextView) binding.progressView).setText(AppHelpers.to12HourTime(holder.timeFormat, dateTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH))));
			((ConstraintLayout) binding.secondRoot).setOnClickListener(new DispatchClickListener(8, holder, item));
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Checks.checkNotNullParameter(parent, "parent");
		Context context = this.context;
		Account2 account = this.account;
		// The account is read once here, at creation, and handed to the holder.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction, parent, false);
		ConstraintLayout root = (ConstraintLayout) view;
		int id = R.id.img_type;
		ImageView typeView = (ImageView) Checks.findChildViewById(view, id);
		if (typeView != null) {
			id = R.id.txt_amount;
			TextView amountView = (TextView) Checks.findChildViewById(view, id);
			if (amountView != null) {
				id = R.id.txt_date;
				TextView dateView = (TextView) Checks.findChildViewById(view, id);
				if (dateView != null) {
					id = R.id.txt_notes;
					TextView notesView = (TextView) Checks.findChildViewById(view, id);
					if (notesView != null) {
						id = R.id.txt_time;
						// As in the other lookups, `id` holds the last id tried, so the exception
						// names the first view missing from the layout.
						TextView timeView = (TextView) Checks.findChildViewById(view, id);
						if (timeView != null) {
							ConstraintBudgetBinding binding = new ConstraintBudgetBinding(root, root, typeView, amountView, dateView, notesView, timeView, 2);
							Pattern pattern = (Pattern) this.amountPattern$delegate.getValue();
							Checks.checkNotNullExpressionValue(pattern, "pattern");
							return new RegexViewHolder(context, account, binding, pattern, this.timeFormat, this.listener);
						}
					}
				}
			}
		}
		
		String resourceName = view.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: " + resourceName);
		throw exception;
	}
}
