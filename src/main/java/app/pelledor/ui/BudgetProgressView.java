/*
 * Rounded horizontal bar that shows budget use as a percentage. setProgress stores the value and
 * requests a redraw, onLayout records the size, and onDraw paints either a faint track with a
 * partial fill or, above 100, a full bar in the exceed color. All three colors come from theme
 * attributes with fixed alpha values.
 */
package app.pelledor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util3.AppHelpers;

import androidx.core.graphics.ColorUtils;

import pro.pelledor.R;

public final class BudgetProgressView extends View {

    public float progress; // 0–100 (can exceed 100)
    public final Paint paint;
    public final Path clipPath;
    public final int trackColor;
    public final int fineColor;
    public final int exceedColor;
    public final float cornerRadius;

    /**
     * Updated only when the layout changes, and 0 before the first layout, so a draw before then
     * covers no area.
     */
    public int width;
    public int height;

    public BudgetProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        trackColor = ColorUtils.setAlphaComponent(
                AppHelpers.resolveColorAttr(getContext(), R.attr.colorBudgetFine), 0x12);
        fineColor = ColorUtils.setAlphaComponent(
                AppHelpers.resolveColorAttr(getContext(), R.attr.colorBudgetFine), 0x80);
        exceedColor = ColorUtils.setAlphaComponent(
                AppHelpers.resolveColorAttr(getContext(), R.attr.colorBudgetExceed), 0x99);
        cornerRadius = AppHelpers.dpToPx(getContext(), 100);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        clipPath = new Path();
    }

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!changed) return;
        width = right - left;
        height = bottom - top;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Exactly 100 takes the else branch and fills the whole track in the fine color instead of
        // the exceed color.
        if (progress > 100) {
            // Over budget: full bar in exceed color
            paint.setColor(exceedColor);
            canvas.drawRoundRect(0, 0, width, height, cornerRadius, cornerRadius, paint);
        } else {
            // Track background
            paint.setColor(trackColor);
            canvas.drawRoundRect(0, 0, width, height, cornerRadius, cornerRadius, paint);

            // Fill bar clipped to track's rounded shape
            clipPath.reset();
            clipPath.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
            // Saving before clipping and restoring in finally keeps the clip from affecting later
            // drawing on the same canvas.
            int count = canvas.save();
            canvas.clipPath(clipPath);
            try {
                paint.setColor(fineColor);
                // Fill width is linear in progress: 40 on a 300px bar gives 120px. The clip trims
                // the square fill to the track's rounded ends.
                canvas.drawRect(0, 0, width * progress / 100f, height, paint);
            } finally {
                canvas.restoreToCount(count);
            }
        }
    }

}
