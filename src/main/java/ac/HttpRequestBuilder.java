package ac;

/** A request as CallbackLambda's case 24 reads it: its url and its timeouts. */
public final class HttpRequestBuilder {
    public final Object url;
    private final Object timeoutConfig;

    public HttpRequestBuilder(Object url, Object timeoutConfig) {
        this.url = url;
        this.timeoutConfig = timeoutConfig;
    }

    public Object getTimeoutConfig() {
        return timeoutConfig;
    }
}
