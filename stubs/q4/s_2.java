package q4;

/** Stand-in for datatransport's TransportRuntime (not served): a is its instance, d its uploader. */
public final class s_2 {
    private static final s_2 INSTANCE = new s_2();
    public Uploader d;

    public static s_2 a() {
        return INSTANCE;
    }

    public interface Uploader {
        void a(i_2 transportContext, int attemptNumber);
    }
}
