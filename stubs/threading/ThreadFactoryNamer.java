// Stand-in for Crashlytics' named thread factory (ExecutorUtils; Crashlytics is not served here):
// daemon threads named after the service with a running count.
package threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryNamer implements ThreadFactory {
    private final String name;
    private final AtomicLong count;

    public ThreadFactoryNamer(String name, AtomicLong count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setName(name + count.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
