/*
 * Pages through months, one RecyclerView item per month, for 1200 positions from January 2000.
 * Position p maps to year `2000 + p / 12` and month `p % 12 + 1`, in both the id and the bind.
 * onBindViewHolder works out today's day, the selected day, the month lengths and the weekday
 * layout, then writes them into the MonthView. It runs the costly MonthView updates (dimensions,
 * colours, day labels) only when the matching setting differs. `selectedDate` and `firstDayOfWeek`
 * are read at bind time, so a change shows on the next bind. Day taps go to a NavCallbackLambda
 * built with the holder and this adapter.
 */
package app.pelledor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.ui.MonthView;

import app.bindings.ViewPairBinding;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import app.util3.AppHelpers;
import app.pelledor.navigation.NavCallbackLambda;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;

import pro.pelledor.R;
import common.Checks;

public final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final boolean withPadding;
	public final boolean showHeader;
	/**
	 * Given to MonthView as `surfaceColor` when its container colouring is switched.
	 */
	public final int style;
	public final Function1 listener;
	/**
	 * Null means no day is highlighted on any page.
	 */
	public LocalDate selectedDate;
	/**
	 * Holds an ISO weekday number, 1 for Monday to 7 for Sunday. Null falls back to Monday.
	 */
	public Integer firstDayOfWeek;
	
	public MonthAdapter(int style, Function1 listener) {
		super();
		this.withPadding = true;
		this.showHeader = true;
		this.style = style;
		this.listener = listener;
		this.setHasStableIds(true);
	}
	
	// One page per month, starting with January 2000.
	@Override
	public final int getItemCount() {
		// 100 years times 12 months gives positions 0 to 1199, which is January 2000 through
		// December 2099.
		return 1200;
	}
	
	// The id is the year followed by the month number.
	@Override
	public final long getItemId(int position) {
		StringBuilder builder = new StringBuilder();
		// The year is always four digits and the month is not zero-padded, so ids stay unique.
		// Position 25 gives "2002" + "2" = 20022, and position 10 gives "2000" + "11" = 200011.
		long part = (long) (2000 + position / 12);
		builder = builder.append(part);
		part = (long) (1 + position % 12);
		String idText = builder.append(part).toString();
		return Long.parseLong(idText);
	}
	
	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
		MonthViewHolder holder = (MonthViewHolder) viewHolder;
		ViewPairBinding binding = holder.binding;
		if (this.withPadding) {
			MonthView paddedView = (MonthView) binding.secondView;
			Context context = paddedView.getContext();
			Checks.checkNotNullExpressionValue(context, "holder.binding.monthView.context");
			// 16dp converted to pixels for the current density, applied left and right only.
			int padding = AppHelpers.dpToPx(context, 16);
			((MonthView) binding.secondView).setPadding(padding, 0, padding, 0);
		}
		
		// Uses the same position-to-month mapping as getItemId.
		YearMonth month = YearMonth.of(2000 + position / 12, position % 12 + 1);
		LocalDate today = LocalDate.now();
		int monthYear = month.getYear();
		int i = today.getYear();
		// The today marker is shown only on the current month's page. Every other page gets -1.
		if (monthYear == i && month.getMonthValue() == today.getMonthValue()) {
			i = today.getDayOfMonth();
		} else {
			i = -1;
		}
		
		int todayDay = i;
		LocalDate d = this.selectedDate;
		// With no selection the year is compared to 0. Page years start at 2000, so it never
		// matches and selectedDay becomes -1.
		boolean isSelected = month.getYear() == (d != null ? d.getYear() : 0);
		d = this.selectedDate;
		isSelected = isSelected && month.getMonthValue() == (d != null ? d.getMonthValue() : 0);
		LocalDate selected = this.selectedDate;
		if (selected != null) {
			// `position` is reused as a scratch value, since the month was already derived from it
			// above.
			position = selected.getDayOfMonth();
		} else {
			position = -1;
		}
		
		int selectedDay = isSelected ? position : -1;
		MonthView monthView = (MonthView) binding.secondView;
		int daysInMonth = month.lengthOfMonth();
		// Length of the month before, for example 29 when the page is March of a leap year.
		int previousMonthDays = month.minusMonths(1L).lengthOfMonth();
		Integer configuredFirstDay = this.firstDayOfWeek;
		if (configuredFirstDay != null) {
			position = configuredFirstDay.intValue();
		} else {
			position = DayOfWeek.MONDAY.getValue();
		}
		
		int firstDayOfWeek = position;
		// Weekday of the 1st as 1 to 7. A month starting on a Saturday gives 6.
		position = month.atDay(1).getDayOfWeek().getValue();
		// The view is resized only when density changes, not on every bind.
		if (monthView.dense != this.withPadding) {
			monthView.dense = this.withPadding;
			monthView.updateDimensions();
		}
		boolean usePrimaryContainer = monthView.usePrimaryContainer;
		boolean showHeader = this.showHeader;
		// Colours are recomputed only when the container flag flips, and `style` is applied at
		// that same moment.
		if (usePrimaryContainer != showHeader) {
			monthView.usePrimaryContainer = showHeader;
			monthView.surfaceColor = this.style;
			monthView.updateColors();
		}
		monthView.daysInMonth = daysInMonth;
		monthView.previousMonthDays = previousMonthDays;
		monthView.todayDay = todayDay;
		monthView.selectedDay = selectedDay;
		// Day labels are rebuilt only when the week's first day changes.
		if (monthView.firstDayOfWeek != firstDayOfWeek) {
			monthView.firstDayOfWeek = firstDayOfWeek;
			monthView.initDayLabels();
		}
		monthView.firstDayOfMonthWeekday = position;
		// Clears marks left over from whatever month this recycled view showed before.
		monthView.markedDays = null;
		// Every field above changes only the view's state, so a redraw is requested explicitly.
		monthView.invalidate();
		((MonthView) binding.secondView).setOnDaySelected(new NavCallbackLambda(7, holder, this));
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Checks.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_month, parent, false);
		if (view == null) {
			throw new NullPointerException("rootView");
		} else {
			MonthView monthView = (MonthView) view;
			// The inflated root is itself the MonthView, so it serves as both views of the
			// binding.
			return new MonthViewHolder(new ViewPairBinding(monthView, monthView, 3));
		}
	}
}
