package app.pelledor.billing;

/**
 * Returns a new mb.h_2 on every call. No caching happens at this level.
 */
public final class ServiceProvider implements yc.a_2 {
    @Override
    public final Object get() {
        return new mb.h_2();
    }
}
