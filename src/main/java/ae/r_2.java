package ae;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** R8's short name of the main dispatcher, as its callers read it. */
public final class r_2 {
    public static final CoroutineDispatcher a = Dispatchers.getMain();

    private r_2() {
    }
}
