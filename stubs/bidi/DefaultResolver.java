package bidi;

import app.text.DirectionResolver;

/**
 * Stand-in for the first-strong direction algorithm of androidx.core.text
 * (TextDirectionHeuristicsCompat.FirstStrong), which the library keeps private: the first
 * character with a strong direction decides.
 */
public final class DefaultResolver implements DirectionResolver {
    public static final DefaultResolver INSTANCE = new DefaultResolver();

    private DefaultResolver() {
    }

    @Override
    public int resolveDirection(int count, CharSequence text) {
        for (int i = 0; i < count; i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    return 1;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    return 0;
                default:
                    break;
            }
        }
        return 2;
    }
}
