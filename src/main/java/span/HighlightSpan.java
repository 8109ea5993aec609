/*
 * Replaces a stretch of text with a chip. getSize reserves its width, and draw paints a rounded
 * background, a tinted icon and the label text inside it. All sizes scale from the paint's text
 * size.
 */
package span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * Shows a label in running text as a chip: its icon and its name in the label's colour on a faint
 * background of the same colour.
 */
public final class HighlightSpan extends ReplacementSpan {
    public final Drawable icon;
    public final String text;
    public final int backgroundColor;
    public final int textColor;

    public HighlightSpan(Context context, int iconRes, String text, int backgroundColor, int textColor) {
        this.icon = ContextCompat.getDrawable(context, iconRes);
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        // The width is 1.5 text sizes for the icon and its padding, plus the text's width. For
        // example, 40 px text that measures 100 px gives round(60 + 100) = 160.
        return Math.round(paint.getTextSize() * 1.5f + paint.measureText(text));
    }

    @Override
    public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float size = paint.getTextSize();
        paint.setColor(backgroundColor);
        // The box fills the reserved width from top to bottom, and each corner's radius is a third
        // of the text size.
        canvas.drawRoundRect(new RectF(x, top, x + getSize(paint, source, start, end, null), bottom), size / 3, size / 3, paint);
        if (icon != null) {
            // The icon is a square one text size high, with its bottom on the baseline y, reaching
            // from 0.25 to 1.25 text sizes past x.
            int iconTop = (int) (y - size);
            icon.setBounds((int) (x + size / 4), iconTop, (int) (x + size * 1.25f), (int) (iconTop + size));
            icon.setTint(textColor);
            icon.draw(canvas);
        }
        paint.setColor(textColor);
        canvas.drawText(text, x + size * 1.4f, y, paint);
        // Puts the colour back, because the caller's Paint also draws the surrounding text.
        paint.setColor(color);
    }
}
