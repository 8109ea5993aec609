package service;

/**
 * Stand-in for an unnamed Play services internal host that holds a service handle
 * (used by app/text/AbstractDirectionHeuristic.release).
 */
public class ServiceHost {
    public ServiceHandle handle;

    public static void checkHandle(ServiceHandle handle) {
        if (handle == null) {
            throw new IllegalStateException("no service handle");
        }
    }
}
