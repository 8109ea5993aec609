package service;

/**
 * Stand-in for an unnamed Play services internal handle that can be released.
 */
public interface ServiceHandle {
    void release();
}
