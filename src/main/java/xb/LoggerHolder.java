package xb;

import gf.Logger;

/** The timeout plugin's logger. */
public final class LoggerHolder {
    public static Logger logger;

    private LoggerHolder() {
    }
}
