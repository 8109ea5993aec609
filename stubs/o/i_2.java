package o;

/**
 * Stand-in for CallbackToFutureAdapter.Completer, whose fields the served library keeps
 * package-private: NavCallbackLambda's case 3 reads and clears them (a tag, b future,
 * c cancellation future, d attempted setting).
 */
public final class i_2 {
    public Object a;
    public k_2 b;
    public Object c;
    public boolean d;
}
