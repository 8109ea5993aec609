package xb;

/** The timeout plugin. */
public final class TimeoutPlugin {
}
