// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package billing;

import android.os.Handler;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/** The client as the merged helpers read it; here it is never connected. */
public class BillingConnection {
    public final EventLogger eventLogger = new EventLogger();
    public boolean featureSupported;
    public boolean productDetailsSupported;

    public boolean isReady() {
        return false;
    }

    /** Runs the task off the main thread; null when it was not started. */
    public Future executeAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }

    public Handler getTimeoutHandler() {
        return null;
    }

    public BillingOutcome getErrorResult() {
        return BillingErrors.SERVICE_DISCONNECTED;
    }

    /** Takes the events the client logs. */
    public static final class EventLogger {
        public void log(Object event) {
        }
    }
}
