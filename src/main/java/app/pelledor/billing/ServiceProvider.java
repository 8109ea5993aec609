package app.pelledor.billing;

/**
 * Returns a new RetainedLifecycleImpl on every call. No caching happens at this level.
 */
public final class ServiceProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
