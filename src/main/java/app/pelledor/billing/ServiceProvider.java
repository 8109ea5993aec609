package app.pelledor.billing;

/**
 * Returns a new mb.h_2 on every call. No caching happens at this level.
 */
public final class ServiceProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
