package xb;

/** A request's timeouts, as CallbackLambda's case 24 reads them. */
public final class TimeoutConfig {
    public Long socketTimeoutMillis;
}
