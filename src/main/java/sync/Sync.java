package sync;

/** A marker object, compared by identity. */
public final class Sync {
}
