/*
 * Holds the text paint, direction heuristic, break strategy and hyphenation frequency used to lay
 * out text. Two sets compare by the paint attributes that affect measurement rather than by paint
 * identity. They can be built from the four values or copied from an existing
 * PrecomputedText.Params; on API 29 and later, the first constructor also runs the values through
 * the TextCompat params builder.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import compat.TextCompat;
import util.Hashing;

public final class TextLayoutParams
{
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;

    public final TextDirectionHeuristic textDirection;
    public TextLayoutParams(TextPaint paint,
                            TextDirectionHeuristic textDirection,
                            int breakStrategy, int hyphenationFrequency)
    {
        // The builder chain receives the same paint, break strategy, hyphenation frequency and
        // direction stored below; on older releases only the fields are set.
        if (Build.VERSION.SDK_INT >= 29) {
            TextCompat.release();
            final PrecomputedText.Params.Builder builder
                    = TextCompat.createParamsBuilder(paint);
            TextCompat.buildParams(builder
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDirection));
        }

        this.textPaint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * PrecomputedText.Params is a platform class from API 28; all four values are read from it.
     */
    public TextLayoutParams(PrecomputedText.Params params)
    {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof TextLayoutParams))
        {
            return false;
        }
        final TextLayoutParams other = (TextLayoutParams) o;
        // The int fields are compared first, so mismatches there return before any paint attribute
        // is read.
        if (this.breakStrategy != other.breakStrategy || this.hyphenationFrequency != other.hyphenationFrequency)
        {
            return false;
        }
        final TextPaint paint = this.textPaint;
        // Two different TextPaint objects count as equal when size, scale, skew, letter spacing,
        // elegant height, font feature settings, flags, locales and typeface all match. The
        // typeface may be null on either side.
        if (!(paint.getTextSize() == other.textPaint.getTextSize()
                && paint.getTextScaleX() == other.textPaint.getTextScaleX()
                && paint.getTextSkewX() == other.textPaint.getTextSkewX()
                && paint.getLetterSpacing() == other.textPaint.getLetterSpacing()
                && paint.isElegantTextHeight() == other.textPaint.isElegantTextHeight()
                && TextUtils.equals(paint.getFontFeatureSettings(),
                other.textPaint.getFontFeatureSettings())
                && paint.getFlags() == other.textPaint.getFlags()
                && paint.getTextLocales().equals(other.textPaint.getTextLocales())
                && (paint.getTypeface() == null
                        ? other.textPaint.getTypeface() == null
                        : paint.getTypeface().equals(other.textPaint.getTypeface()))))
        {
            return false;
        }
        // The direction heuristic is compared by reference, so only the same heuristic instance
        // matches.
        return this.textDirection == other.textDirection;
    }

    @Override
    public final int hashCode()
    {
        final TextPaint textPaint = this.textPaint;
        // Hashes every attribute that equals compares except font feature settings; each value is
        // boxed into one array for Hashing.hash.
        return Hashing.hash(new Object[] {
                textPaint.getTextSize(),
                textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(),
                textPaint.getFlags(),
                textPaint.getTextLocales(),
                textPaint.getTypeface(),
                textPaint.isElegantTextHeight(),
                this.textDirection,
                this.breakStrategy,
                this.hyphenationFrequency});
    }


    @Override
    public final String toString()
    {
        // The text form adds font variation settings, which equals ignores, and leaves out paint
        // flags and font feature settings.
        final StringBuilder sb = new StringBuilder("{");
        final TextPaint textPaint   = this.textPaint;
        sb.append("textSize=").append(textPaint.getTextSize());
        sb.append(", textScaleX=").append(textPaint.getTextScaleX());
        sb.append(", textSkewX=").append(textPaint.getTextSkewX());

        sb.append(", letterSpacing=").append(textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=").append(textPaint.isElegantTextHeight());

        sb.append(", textLocale=").append(textPaint.getTextLocales());
        sb.append(", typeface=").append(textPaint.getTypeface());
        sb.append(", variationSettings=").append(textPaint.getFontVariationSettings());
        sb.append(", textDir=").append(this.textDirection);
        sb.append(", breakStrategy=").append(this.breakStrategy);

        sb.append(", hyphenationFrequency=").append(this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
