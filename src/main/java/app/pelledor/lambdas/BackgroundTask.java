package app.pelledor.lambdas;

/** DataStore's final state: the failure that closed the store. */
public final class BackgroundTask {
    public final Throwable finalException;

    public BackgroundTask(Throwable finalException) {
        this.finalException = finalException;
    }
}
