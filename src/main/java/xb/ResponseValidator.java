package xb;

/** A response validator; its handler may be null. */
public final class ResponseValidator {
    public final Object handler;

    public ResponseValidator(Object handler) {
        this.handler = handler;
    }
}
