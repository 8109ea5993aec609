/*
 * Base for direction heuristics that wrap one value. isRtlText checks its arguments, asks the
 * value, as a DirectionResolver, for a code and maps that code to a boolean. It uses the
 * subclass's isDefaultRtl when there is no resolver or the code is neither 0 nor 1. The
 * ServiceHost constructor and release treat the same value as a ServiceHost instead.
 */
package app.text;

import android.content.Context;

import common.Platform;
import service.ServiceHandle;
import service.ServiceHost;
import service.ServiceProvider;
import service.ServiceSettings;
import work.Component;
import work.ArgumentChecks;

public abstract class AbstractDirectionHeuristic implements ServiceProvider
{
    public final Object value;

    public AbstractDirectionHeuristic(final Object value)
    {
        this.value = value;
    }

    public AbstractDirectionHeuristic(ServiceHost host)
    {
        ArgumentChecks.checkNotNull(host);
        this.value = host;
    }

    public abstract boolean isDefaultRtl();

    public final boolean isRtlText(int count, final CharSequence text)
    {
        // Throws IllegalArgumentException for null text, a negative count, or a count beyond the
        // text length. For example, count 5 on "abc" gives 3 - 5 < 0 and throws, while count 3 is
        // accepted.
        if (text != null && count >= 0 && text.length() - count >= 0)
        {
            final DirectionResolver value = (DirectionResolver)this.value;
            if (value == null)
            {
                // A null resolver, as in DirectionHeuristics.ltr and rtl, makes the answer the
                // fixed default for any valid arguments.
                return this.isDefaultRtl();
            }
            boolean result;
            // 0 means RTL, 1 means LTR, anything else falls back to the default
            switch (value.resolveDirection(count, text))
            {
                default:
                    result = this.isDefaultRtl();
                    break;
                case 0:
                    result = true;
                    break;
                case 1:
                    result = false;
            }
            return result;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Platform getPlatform() {
        throw null;
    }

    public void release()
    {
        // Casts the wrapped value to ServiceHost and passes its handle to ServiceHost.checkHandle
        // before releasing it.
        final ServiceHandle handle = ((ServiceHost)value).handle;
        ServiceHost.checkHandle(handle);
        handle.release();
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    @Override
    public final ServiceHandle getHandle() {
        throw null;
    }

    @Override
    public final ServiceSettings getSettings() {
        throw null;
    }

    @Override
    public final Component getComponent() {
        throw null;
    }
}
