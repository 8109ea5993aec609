package rb;

/** Ktor's client config as CallbackLambda's case 25 reads it. */
public final class HttpRequestConfig {
    public boolean expectSuccess;
}
