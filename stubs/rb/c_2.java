package rb;

/**
 * Stand-in for the part of Ktor's HttpClient that NavCallbackLambda's case 13 reaches through R8
 * names (s, a), which the served client doesn't expose.
 */
public final class c_2 {
    public Target s;

    public interface Target {
        void a(Object value);
    }
}
