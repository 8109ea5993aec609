package app.text;

/**
 * Stand-in for the directionality scanner that androidx.core.text.BidiFormatter keeps private
 * (its DirectionalityEstimator): walks a text by code point and reports each one's
 * directionality. Used by app/text/TextDirectionFormatter.
 */
public final class DelayedWorkItem {
    /** Directionality of each char below U+0700, looked up once. */
    public static final byte[] DIR_TYPE_CACHE = new byte[0x700];

    static {
        for (int i = 0; i < DIR_TYPE_CACHE.length; i++) {
            DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int index;
    public char lastChar;

    public DelayedWorkItem(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back over one code point before index and returns its directionality. */
    public byte dirTypeBackward() {
        lastChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        index--;
        return lastChar < 0x700 ? DIR_TYPE_CACHE[lastChar] : Character.getDirectionality(lastChar);
    }
}
