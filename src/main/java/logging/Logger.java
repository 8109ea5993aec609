package logging;

/** A log tag, as the sign-in helper names its own. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
