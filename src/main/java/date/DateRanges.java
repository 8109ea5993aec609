package date;

import android.content.Context;

import app.model.RangeOption;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The date range of a RangeOption (AppUtils.computeDateRange hands on to it).
 */
public final class DateRanges {
    private DateRanges() {
    }

    /**
     * Returns start and end as epoch milliseconds in the system default zone. The end is the next
     * period's start minus 1 ms, so both bounds are inclusive. An autoRange outside 1..5 keeps the
     * stored rangeStart and rangeEnd.
     */
    public static final Pair<Long, Long> computeDateRange(RangeOption $this$computeDateRange, int appWeekStartDay) {
        Intrinsics.checkNotNullParameter($this$computeDateRange, "<this>");
        long startMillis = $this$computeDateRange.rangeStart;
        long endMillis = $this$computeDateRange.rangeEnd;
        // Every automatic range is anchored at local midnight of the current day. Because of that,
        // the same RangeOption gives different bounds on different days.
        LocalDateTime baseDate = LocalDate.now().atTime(0, 0, 0, 0);
        LocalDateTime adjusted;
        DayOfWeek startDayOfWeek;
        LocalDateTime offsetApplied;

        switch ($this$computeDateRange.autoRange) {
            case 1:
                offsetApplied = baseDate.plusDays(($this$computeDateRange.autoRangeOffset));
                Intrinsics.checkNotNullExpressionValue(offsetApplied, "offsetApplied");
                startMillis = offsetApplied.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextDay = offsetApplied.plusDays(1);
                // Measured between two local midnights, so a day that crosses a daylight-saving
                // change spans 23 or 25 hours rather than 24.
                endMillis = nextDay.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
            case 2:
                adjusted = baseDate.plusWeeks(($this$computeDateRange.autoRangeOffset));
                // Only DayOfWeek values 1 (Monday), 6 (Saturday) and 7 (Sunday) are accepted. Any
                // other value throws IllegalArgumentException.
                if (appWeekStartDay == DayOfWeek.MONDAY.getValue()) {
                    startDayOfWeek = DayOfWeek.MONDAY;
                }  else if (appWeekStartDay == DayOfWeek.SATURDAY.getValue()) {
                    startDayOfWeek = DayOfWeek.SATURDAY;
                } else if (appWeekStartDay == DayOfWeek.SUNDAY.getValue()) {
                    startDayOfWeek = DayOfWeek.SUNDAY;
                } else throw (new IllegalArgumentException());

                // Moves back to the most recent week start, keeping the date if it already is one.
                // For example, a Wednesday with a Monday start gives Monday 00:00 through the next
                // Monday minus 1 ms.
                adjusted = adjusted.with(TemporalAdjusters.previousOrSame(startDayOfWeek));
                Intrinsics.checkNotNullExpressionValue(adjusted, "adjusted");
                startMillis = adjusted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextWeek = adjusted.plusDays(7L);
                endMillis = nextWeek.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
            case 3:
                adjusted = baseDate.plusMonths(($this$computeDateRange.autoRangeOffset));
                adjusted = adjusted.withDayOfMonth(1);
                Intrinsics.checkNotNullExpressionValue(adjusted, "adjusted");
                startMillis = adjusted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextMonth = adjusted.plusMonths(1);
                endMillis = nextMonth.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
            case 4:
                // The offset is counted in quarters, three months each, before snapping to the
                // quarter's first day. For example, today on Feb 10 with offset -1 goes to Nov 10,
                // which covers Oct 1 through Dec 31 23:59:59.999.
                LocalDateTime quarterShifted = baseDate.plusMonths(3L * ($this$computeDateRange.autoRangeOffset));
                adjusted = quarterShifted.with(IsoFields.DAY_OF_QUARTER, 1L);
                Intrinsics.checkNotNullExpressionValue(adjusted, "adjusted");
                startMillis = adjusted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextQuarter = adjusted.plusMonths(3L);
                endMillis = nextQuarter.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
            case 5:
                adjusted = baseDate.plusYears(($this$computeDateRange.autoRangeOffset)).withDayOfYear(1);
                Intrinsics.checkNotNullExpressionValue(adjusted, "adjusted");
                startMillis = adjusted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextYear = adjusted.plusYears(1L);
                endMillis = nextYear.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
        }

        return new Pair<>(startMillis, endMillis);
    }

    /**
     * Uses the same autoRange codes as computeDateRange. An offset of 0 gives the "this" text and
     * -1 or 1 get their own words. Larger offsets pass the absolute count to the format, and any
     * other code falls back to the custom text.
     */
    public static final String getRelativeDateText(RangeOption $this$getRelativeDateText, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String toText;
        switch ($this$getRelativeDateText.autoRange) {
            case 1:
                int dayOffset = $this$getRelativeDateText.autoRangeOffset;
                if (dayOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.days_ago, Math.abs(dayOffset));
                } else if (dayOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.yesterday);
                } else if (dayOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.tomorrow);
                } else if (dayOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.days_to_come, dayOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.today);
                }
                break;
            case 2:
                int weekOffset = $this$getRelativeDateText.autoRangeOffset;
                if (weekOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.weeks_ago, Math.abs(weekOffset));
                } else if (weekOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.last_week);
                } else if (weekOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.next_week);
                } else if (weekOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.weeks_to_come, weekOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.this_week);
                }
                break;
            case 3:
                int monthOffset = $this$getRelativeDateText.autoRangeOffset;
                if (monthOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.months_ago, Math.abs(monthOffset));
                } else if (monthOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.last_month);
                } else if (monthOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.next_month);
                } else if (monthOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.months_to_come, monthOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.this_month);
                }
                break;
            case 4:
                int quarterOffset = $this$getRelativeDateText.autoRangeOffset;
                if (quarterOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.quarters_ago, Math.abs(quarterOffset));
                } else if (quarterOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.last_quarter);
                } else if (quarterOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.next_quarter);
                } else if (quarterOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.quarters_to_come, quarterOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.this_quarter);
                }
                break;
            case 5:
                int yearOffset = $this$getRelativeDateText.autoRangeOffset;
                if (yearOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.years_ago, Math.abs(yearOffset));
                } else if (yearOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.last_year);
                } else if (yearOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.next_year);
                } else if (yearOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.years_to_come, yearOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.this_year);
                }
                break;
            default:
                toText = context.getString(pro.pelledor.R.string.custom);
        }

        Intrinsics.checkNotNullExpressionValue(toText, "toText");
        return toText;
    }
}
