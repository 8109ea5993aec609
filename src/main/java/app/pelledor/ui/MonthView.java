/*
 * Hand-drawn calendar grid for one month: a row of weekday labels above six rows of seven cells,
 * with leading and trailing cells showing the neighbouring months' days in a muted color.
 * onMeasure asks for a size from dimension resources, onLayout scales the rows to the height
 * actually given and derives column width and selector radius, and onDraw and onTouchEvent map
 * cells to days through the same getDayOffset. Callers set the month fields (length, weekday of
 * the 1st, today, selection, marked days); a tapped day is passed to onDaySelected and becomes the
 * selection.
 */
package app.pelledor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util3.AppHelpers;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pro.pelledor.R;

public final class MonthView extends View {

    /**
     * Filled by initDayLabels in column order, starting at firstDayOfWeek.
     */
    public final String[] dayLabels = new String[7];

    public int dayOfWeekHeight;
    public int dayHeight;
    public int selectorRadius;
    /**
     * Row heights rescaled by onLayout to fill the laid-out height; onDraw and onTouchEvent use
     * these, not the raw resource sizes.
     */
    public int scaledDayOfWeekHeight;
    public int scaledDayHeight;


    public int dayOfWeekColor;
    public int dayColor;
    public int outsideDayColor;
    public int surfaceColor;
    public int primaryColor;
    public int highlightColor;
    public int backgroundColor;

    public int indicatorRadius;
    /**
     * 1-based days of this month that get a small dot under their number, unless today's or the
     * selected cell's circle takes precedence.
     */
    public List<Integer> markedDays;
    /**
     * Read only by updateColors, which must run again after this changes; surfaceColor must be set
     * before then, because it becomes the background color.
     */
    public boolean usePrimaryContainer;

    public Function1 onDaySelected;
    public int dayWidth;
    public int columnWidth;
    /**
     * selectorRadius after onLayout caps it to fit the cell.
     */
    public int drawnSelectorRadius;
    /**
     * Selects the dense dimension set in updateDimensions, which must run again, followed by a new
     * layout, after this changes.
     */
    public boolean dense;
    /**
     * Content size from the last layout, without padding; onTouchEvent also uses it as the
     * hit-test bounds.
     */
    public int lastWidth;
    public int lastHeight;


    public int daysInMonth = 31;
    public int previousMonthDays = 31;
    public int todayDay = -1;
    public int selectedDay = -1;
    /**
     * ISO weekday numbers, 1 for Monday to 7 for Sunday, as DayOfWeek.of expects; labels only
     * follow a change here after initDayLabels runs again.
     */
    public int firstDayOfWeek = 1;
    public int firstDayOfMonthWeekday = 1;


    public final TextPaint dayOfWeekPaint = new TextPaint();
    public final TextPaint dayPaint = new TextPaint();
    public final Paint selectedCirclePaint = new Paint();
    public final Paint markerPaint = new Paint();

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Dimensions and colors are resolved before the paints are configured; the paints already
        // exist as field initialisers, so updateColors can set their colors here.
        initDayLabels();
        updateDimensions();
        updateColors();

        final var resources = getContext().getResources();
        int dayOfWeekTextSize = resources.getDimensionPixelSize(R.dimen.calendar_day_of_week_text_size);
        int dayTextSize = resources.getDimensionPixelSize(R.dimen.calendar_day_text_size);

        dayOfWeekPaint.setAntiAlias(true);
        dayOfWeekPaint.setTextSize(dayOfWeekTextSize);
        dayOfWeekPaint.setTextAlign(Paint.Align.CENTER);
        dayOfWeekPaint.setTypeface(resources.getFont(R.font.noto_regular));
        dayOfWeekPaint.setStyle(Paint.Style.FILL);
        dayOfWeekPaint.setColor(dayOfWeekColor);

        dayPaint.setAntiAlias(true);
        dayPaint.setTextSize(dayTextSize);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTypeface(resources.getFont(R.font.noto_regular));
        dayPaint.setStyle(Paint.Style.FILL);

        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);

        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(primaryColor);
    }


    // Number of grid cells before the first day of the month
    private final int getDayOffset() {
        // Result is always 0..6. A week starting Monday (1) with the 1st on Sunday (7) gives 6
        // leading cells; a week starting Sunday (7) with the 1st on Monday (1) gives 1 - 7 + 7 =
        // 1.
        int offset = firstDayOfMonthWeekday - firstDayOfWeek;
        if (firstDayOfMonthWeekday < firstDayOfWeek)
            offset += 7;
        return offset;
    }

    public final void updateColors() {
        if (usePrimaryContainer) {
            outsideDayColor = ContextCompat.getColor(getContext(), R.color.color_on_primary_container_25);
            dayOfWeekColor = ContextCompat.getColor(getContext(), R.color.color_on_primary_container_60);
            dayColor = ContextCompat.getColor(getContext(), R.color.color_on_primary_container_90);
        } else {
            outsideDayColor = ContextCompat.getColor(getContext(), R.color.color_on_back_25);
            dayOfWeekColor = ContextCompat.getColor(getContext(), R.color.color_on_back_60);
            dayColor = ContextCompat.getColor(getContext(), R.color.color_on_back_90);
        }

        primaryColor = AppHelpers.resolveColorAttr(getContext(), R.attr.colorPrimary);
        highlightColor = ContextCompat.getColor(getContext(), R.color.color_primary_10);
        // Today's number is drawn in this color on top of the primary circle, so it has to
        // contrast with colorPrimary.
        backgroundColor = usePrimaryContainer ? surfaceColor : AppHelpers.resolveColorAttr(getContext(), android.R.attr.colorBackground);

        dayOfWeekPaint.setColor(dayOfWeekColor);
        markerPaint.setColor(primaryColor);
    }

    public final void updateDimensions() {
        final var resources = getContext().getResources();
        dayOfWeekHeight = dense ? resources.getDimensionPixelSize(R.dimen.calendar_day_of_week_height_dense) :
                resources.getDimensionPixelSize(R.dimen.calendar_day_of_week_height);
        dayHeight = dense ? resources.getDimensionPixelSize(R.dimen.calendar_day_height_dense) :
                resources.getDimensionPixelSize(R.dimen.calendar_day_height);
        dayWidth = dense ? resources.getDimensionPixelSize(R.dimen.calendar_day_width_dense) :
                resources.getDimensionPixelSize(R.dimen.calendar_day_width);
        selectorRadius = dense ? resources.getDimensionPixelSize(R.dimen.calendar_selector_radius_dense) :
                resources.getDimensionPixelSize(R.dimen.calendar_selector_radius);
        indicatorRadius = resources.getDimensionPixelSize(R.dimen.calendar_indicator_radius);
    }

    public final void initDayLabels() {
        int dayValue = firstDayOfWeek;
        final var dayLabels = new ArrayList<DayOfWeek>();
        // The wrap sends 8..13 back to 1..6; starting at 3 gives Wednesday, Thursday, Friday,
        // Saturday, Sunday, Monday, Tuesday.
        for (int i = dayValue, n = dayValue + 7; i < n; ++i)
            dayLabels.add(DayOfWeek.of((i > 7) ? (i % 7) : i));

        for (int i = 0; i < 7; ++i)
            this.dayLabels[i] = dayLabels.get(i).getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int offsetX = getPaddingLeft();
        int offsetY = getPaddingTop();
        canvas.translate(offsetX, offsetY);

        Paint.FontMetrics fontMetrics = dayOfWeekPaint.getFontMetrics();
        // The ascent is negative, so subtracting half of this sum from a row's center y centers
        // the glyphs vertically on that y.
        float textHeight = fontMetrics.descent + fontMetrics.ascent;
        int halfDayOfWeekHeight = scaledDayOfWeekHeight / 2;

        for (int i = 0; i < 7; i++) {
            float x = columnWidth / (float) 2 + columnWidth * i;
            canvas.drawText(dayLabels[i] != null ? dayLabels[i] : "", x, halfDayOfWeekHeight - textHeight / 2, dayOfWeekPaint);
        }

        fontMetrics = dayPaint.getFontMetrics();
        textHeight = fontMetrics.descent + fontMetrics.ascent;
        float rowY = scaledDayOfWeekHeight + scaledDayHeight / (float) 2;

        int col = 0;
        // Cells 1..42 fill six rows of seven, and cell i shows day i minus the offset.
        for (int i = 1; i < 43; i++) {
            float cx = columnWidth / (float) 2 + columnWidth * col;

            // An unset day of -1 maps to a cell no higher than 5, which the leading-cell test
            // below catches first, so an unset today or selection is never circled.
            int today = todayDay + getDayOffset();
            int selected = selectedDay + getDayOffset();

            // Leading cells (only possible in the first row) and cells past the month's end are
            // muted before the today and selection checks, so they never get a circle or a dot.
            if (i < 7 && i <= getDayOffset() || i - getDayOffset() > daysInMonth)
                dayPaint.setColor(outsideDayColor);
            else if (i == today || i == selected) {
                // When today is also selected, today's style wins: a primary circle with
                // background-colored text. A selection alone gets the light highlight circle and
                // primary text.
                selectedCirclePaint.setColor(i - getDayOffset() == todayDay ? primaryColor : highlightColor);
                canvas.drawCircle(cx, rowY, drawnSelectorRadius, selectedCirclePaint);
                dayPaint.setColor(i - getDayOffset() == todayDay ? backgroundColor : primaryColor);
            } else if (markedDays != null &&
                    markedDays.contains(i - getDayOffset())) {
                // The dot's center sits indicatorRadius plus 6dp below the text baseline, so its
                // top edge is 6dp under the number.
                canvas.drawCircle(cx, rowY - textHeight / 2 + indicatorRadius + AppHelpers.dpToPx(getContext(), 6),
                        indicatorRadius, markerPaint);
                dayPaint.setColor(dayColor);
            } else dayPaint.setColor(dayColor);

            // Neighbour-month numbers: with offset 3 and previousMonthDays 30, cell 1 gives -2 +
            // 30 = 28; with daysInMonth 31, cell 40 gives 37 % 31 = 6.
            int n = i - getDayOffset();
            if (n < 1) n += previousMonthDays;
            else if (n > daysInMonth)
                n %= daysInMonth;

            canvas.drawText(String.valueOf(n), cx, rowY - textHeight / 2, dayPaint);

            col++;
            if (col == 7) {
                rowY += scaledDayHeight;
                col = 0;
            }
        }
        // Undoes the padding translation so the canvas is handed back as it was received.
        canvas.translate(-offsetX, -offsetY);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!changed) return;
        final int width = (right - left) - getPaddingLeft() - getPaddingRight();
        final int height = (bottom - top) - getPaddingTop() - getPaddingBottom();
        // A move with no change in content size skips the recomputation.
        if (lastWidth == width && lastHeight == height) return;
        lastWidth = width;
        lastHeight = height;

        // Ratio of the content height given to the content height measured; measured 300px but
        // laid out 240px gives 0.8, so a 40px day row becomes 32px.
        float scaleY = height / (float) (getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        scaledDayOfWeekHeight = (int) (dayOfWeekHeight * scaleY);
        scaledDayHeight = (int) (dayHeight * scaleY);

        // Integer division leaves any remainder under 7px unused at the right.
        columnWidth = width / 7;
        // The circle may extend into the narrower side padding and into the bottom padding, but no
        // further than that beyond half a column or half a row.
        int maxSelectorRadius = Math.min(columnWidth / 2 + Math.min(getPaddingLeft(), getPaddingRight()),
                scaledDayHeight / 2 + getPaddingBottom());
        drawnSelectorRadius = Math.min(selectorRadius, maxSelectorRadius);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests the header plus six day rows and seven day columns at resource sizes;
        // resolveSize lets the parent's spec override either dimension.
        int height = getPaddingTop() + (dayOfWeekHeight + dayHeight * 6) + getPaddingBottom();
        int width = (dayWidth * 7) + getPaddingStart() + getPaddingEnd();

        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Rounds the touch point to the nearest pixel.
            int x = (int) (event.getX() + 0.5f);
            int y = (int) (event.getY() + 0.5f);

            int day = -1;
            final int offsetX = x - getPaddingLeft();
            // Taps in the padding, in the header row or outside the last layout bounds leave day
            // at -1.
            if (offsetX >= 0 && offsetX < lastWidth) {
                final int offsetY = y - getPaddingTop();
                if (offsetY >= scaledDayOfWeekHeight && offsetY < lastHeight) {
                    int row = (offsetY - scaledDayOfWeekHeight) / scaledDayHeight;
                    // Column from the share of the width: x 250 of 700 gives 250 * 7 / 700 = 2.
                    // With row 1 and offset 3, the day is 2 + 7 + 1 - 3 = 7.
                    int col = (offsetX * 7) / lastWidth;
                    day = col + row * 7 + 1 - getDayOffset();
                    // Muted neighbour-month cells map outside 1..daysInMonth and are rejected
                    // here.
                    if (day < 1 || day > daysInMonth)
                        day = -1;
                }
            }

            // The listener runs before selectedDay changes, so it can still read the previous
            // selection.
            if (day > 0) {
                if (onDaySelected != null)
                    onDaySelected.invoke(day);
                selectedDay = day;
                invalidate();
            }
        }
        // Consumes every event, including ACTION_DOWN, which the view must claim in order to
        // receive the matching ACTION_UP.
        return true;
    }

    public final Function1 getOnDaySelected() {
        return onDaySelected;
    }

    public final void setOnDaySelected(Function1 function) {
        onDaySelected = function;
    }
}
