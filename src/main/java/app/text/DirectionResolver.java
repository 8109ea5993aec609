/*
 * Maps a count and a text to a code; AbstractDirectionHeuristic reads 0 as right-to-left and 1 as
 * left-to-right.
 */
package app.text;

public interface DirectionResolver
{
    int resolveDirection(final int count, final CharSequence text);
}
