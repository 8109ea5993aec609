/*
 * Lays the icon array out as a centred grid of fixed square cells, as many columns as fit the
 * width. onMeasure sets the column count that onDraw and onTouchEvent both reuse, so hit testing
 * matches the drawn layout. selectedIndex is 1-based while the array is 0-based.
 */
package app.pelledor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import app.util3.AppHelpers;

import kotlin.jvm.functions.Function1;

/**
 * Grid of the label icons (AppHelpers.icons, 1-based as labels store them). A tap selects the
 * icon under it and hands its index to onIconSelected; the selected icon sits on a filled circle.
 */
public final class IconPickerView extends View {
    public Function1 onIconSelected;
    /** 1-based index of the selected icon. */
    public int selectedIndex = 1;

    private final int cellSize;
    private final int iconSize;
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int columnCount = 1;

    public IconPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellSize = AppHelpers.dpToPx(context, 48);
        iconSize = AppHelpers.dpToPx(context, 24);
        selectionPaint.setColor(MaterialColors.getColor(this, pro.pelledor.R.attr.colorPrimary));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // At least one column, even when the width is below one cell or zero, keeps the divisions
        // below from dividing by zero.
        columnCount = Math.max(1, width / cellSize);
        // Ceiling division: 10 icons in 4 columns give (10 + 3) / 4 = 3 rows.
        int rows = (AppHelpers.icons.length + columnCount - 1) / columnCount;
        setMeasuredDimension(width, View.resolveSize(rows * cellSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Leftover width is split evenly to centre the grid: width 1000 px with 144 px cells fits
        // 6 columns, leaving 136 px and an offset of 68.
        int offsetX = (getWidth() - columnCount * cellSize) / 2;
        for (int i = 0; i < AppHelpers.icons.length; i++) {
            int left = offsetX + (i % columnCount) * cellSize;
            int top = (i / columnCount) * cellSize;
            // The selection circle is drawn first so the icon is painted over it.
            if (i == selectedIndex - 1) {
                canvas.drawCircle(left + cellSize / 2f, top + cellSize / 2f, cellSize / 2f - 2, selectionPaint);
            }
            Drawable icon = ContextCompat.getDrawable(getContext(), AppHelpers.icons[i]);
            if (icon != null) {
                int inset = (cellSize - iconSize) / 2;
                icon.setBounds(left + inset, top + inset, left + inset + iconSize, top + inset + iconSize);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int offsetX = (getWidth() - columnCount * cellSize) / 2;
            if (event.getX() < offsetX || event.getX() >= offsetX + columnCount * cellSize) {
                return false;
            }
            // Row times columns plus column, plus one for the 1-based index: with 4 columns, a tap
            // in row 1, column 2 gives 1 * 4 + 2 + 1 = 7.
            int index = (int) (event.getY() / cellSize) * columnCount + (int) ((event.getX() - offsetX) / cellSize) + 1;
            // Taps in the empty tail of the last row or below the grid give an index past the
            // array and are ignored.
            if (index >= 1 && index <= AppHelpers.icons.length) {
                if (onIconSelected != null) {
                    onIconSelected.invoke(index);
                }
                selectedIndex = index;
                invalidate();
            }
        }
        // Returning true for ACTION_DOWN keeps the later events, including ACTION_UP, coming to
        // this view.
        return true;
    }
}
