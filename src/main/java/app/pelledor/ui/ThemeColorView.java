/*
 * Draws one filled, anti-aliased rounded square in the paint's colour. setColor and playAnimation
 * both set the colour unless it is null, and both drop progress to -1. onDraw treats -1 as the
 * resting shape, inset by padding with minRadius corners. A progress of zero or more becomes the
 * corner radius and widens the inset in proportion. The dp sizes are turned into pixels once, when
 * the view is built.
 */
package app.pelledor.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util3.AppHelpers;

public final class ThemeColorView extends View {
    public static final int stable = 0;
    public ValueAnimator animator;
    public float progress = -1f;
    public final Paint paint = new Paint();

    public final float minRadius = AppHelpers.dpToPx(getContext(), 8);
    public final float maxOffset = AppHelpers.dpToPx(getContext(), 30);
    public final float padding = AppHelpers.dpToPx(getContext(), 6);

    public ThemeColorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void setColor(final Integer color) {
        if (color != null) {
            paint.setColor(color);
        }
        progress = -1f;
        invalidate();
    }

    /** The reveal's end: as setColor, a null color keeps the paint and drops the progress. */
    public final void playAnimation(final Integer color) {
        setColor(color);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (progress >= 0f) {
            // The inset grows from padding to padding + maxOffset as the radius grows from minRadius to half the height
            final float scale   = (progress - minRadius) / ((getHeight() / 2) - minRadius);
            // Example for a 100 px tall view where minRadius is 8 px, maxOffset 30 px and padding
            // 6 px: progress 29 gives scale (29 - 8) / (50 - 8) = 0.5 and offset 6 + 15 = 21. The
            // square then spans 21 to 79 with 29 px corners. getHeight() / 2 is integer division,
            // so an odd height rounds down.
            final float offset  = padding + (maxOffset * scale);
            final float toProg  = getHeight() - offset;
            final float bProg   = getHeight() - offset;
            final float radiusX = progress;
            final float radiusY = progress;

            canvas.drawRoundRect(offset, offset, toProg, bProg, radiusX, radiusY, paint);
        } else {
            // Right and bottom both come from the height, so the shape is a square sized by the
            // view's height whatever the width.
            final float toProg  = getHeight() - padding;
            final float bProg   = getHeight() - padding;
            final float radiusX = minRadius;
            final float radiusY = minRadius;

            canvas.drawRoundRect(padding, padding, toProg, bProg, radiusX, radiusY, paint);
        }
    }
}
