package vd;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** R8's short name of the IO dispatcher, as its callers read it. */
public final class i0_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private i0_2() {
    }
}
