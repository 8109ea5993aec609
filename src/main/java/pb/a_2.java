package pb;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** R8's short name of Dagger's DoubleCheck, as its callers use it. */
public final class a_2 {
    private a_2() {
    }

    public static <T> Provider<T> a(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
