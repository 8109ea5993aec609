// Stand-in for Firebase internals (Dagger's DoubleCheck, under its R8 name): Firebase is not
// served here.
package m8;

/** A provider's value, asked for once, on the first zza(), and kept. */
public final class j_2 implements i_2, l_2 {
    private static final Object UNSET = new Object();

    private volatile l_2 provider;
    private volatile Object instance = UNSET;

    private j_2(l_2 provider) {
        this.provider = provider;
    }

    /** The provider as a lazy value. */
    public static i_2 a(l_2 provider) {
        if (provider instanceof i_2) {
            return (i_2) provider;
        }
        return new j_2(provider);
    }

    @Override
    public Object zza() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.zza();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
