/*
 * Gives AbstractDirectionHeuristic a constant fallback direction and passes the resolver, which
 * may be null, up as the wrapped value.
 */
package app.text;

import bidi.DefaultResolver;

public final class FixedDirectionHeuristic extends AbstractDirectionHeuristic
{
    public final boolean defaultRtl;

    public FixedDirectionHeuristic(DefaultResolver resolver, boolean defaultRtl)
    {
        super(resolver);
        this.defaultRtl = defaultRtl;
    }

    @Override
    public final boolean isDefaultRtl()
    {
        return this.defaultRtl;
    }
}
