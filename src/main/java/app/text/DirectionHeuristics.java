/*
 * Builds four shared heuristics at class load. ltr and rtl carry no resolver, so for valid
 * arguments they return false and true respectively. The two first-strong instances consult
 * DefaultResolver.INSTANCE and fall back to false or true.
 */
package app.text;

import bidi.DefaultResolver;

public abstract class DirectionHeuristics
{
    public static final FixedDirectionHeuristic firstStrongRtl;
    public static final FixedDirectionHeuristic firstStrongLtr;
    public static final FixedDirectionHeuristic ltr;
    public static final FixedDirectionHeuristic rtl;

    static
    {
        ltr = new FixedDirectionHeuristic(null, false);
        rtl = new FixedDirectionHeuristic(null, true);
        final DefaultResolver resolver = DefaultResolver.INSTANCE;
        firstStrongLtr = new FixedDirectionHeuristic(resolver, false);
        firstStrongRtl = new FixedDirectionHeuristic(resolver, true);
    }
}
