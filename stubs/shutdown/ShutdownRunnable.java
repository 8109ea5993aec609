// Stand-in for Crashlytics' executor shutdown hook (ExecutorUtils; Crashlytics is not served here):
// shuts the service down, and stops it when it has not ended within two time units.
package shutdown;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ShutdownRunnable implements Runnable {
    private final String name;
    private final ExecutorService service;
    private final TimeUnit unit;

    public ShutdownRunnable(String name, ExecutorService service, TimeUnit unit) {
        this.name = name;
        this.service = service;
        this.unit = unit;
    }

    @Override
    public void run() {
        try {
            service.shutdown();
            if (!service.awaitTermination(2, unit)) {
                service.shutdownNow();
            }
        } catch (InterruptedException e) {
            service.shutdownNow();
        }
    }
}
