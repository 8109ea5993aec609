/*
 * Overlay that draws either a circle in the paint's color at centerX, centerY with the current
 * radius, or, when radius is negative, a wash over the whole view in the paint's color with color
 * used as its alpha. With both values negative, as after construction, nothing is drawn. This
 * class never starts the animators or calls onRevealEnd itself; it only reads the geometry and
 * color in onDraw.
 */
package app.pelledor.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.functions.Function1;

import androidx.core.graphics.ColorUtils;

public final class ThemeApplyView extends View {

    public final Paint paint = new Paint();
    public float centerX, centerY, radius = -1;
    public ValueAnimator revealAnimator;
    public ValueAnimator fadeAnimator;
    public int color = -1;
    public Function1 onRevealEnd;

    public ThemeApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // In the wash branch, color must lie in 0..255 because it is passed as an alpha to
        // ColorUtils.setAlphaComponent.
        if (radius >= 0) canvas.drawCircle(centerX, centerY, radius, paint);
        else if (color >= 0)
            canvas.drawColor(ColorUtils.setAlphaComponent(paint.getColor(), color));
    }
}
