package x3;

/** What CallbackLambda's case 20 marks for a retry. */
public final class RetryHolder {
    public boolean retryRequested;
}
