package xb;

/** The timeout plugin's holder. */
public final class Timeout {
    public static final TimeoutPlugin plugin = new TimeoutPlugin();

    private Timeout() {
    }
}
