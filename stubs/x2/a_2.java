package x2;

/** Stand-in for AbstractFuture's cancellation marker (internal to WorkManager). */
public final class a_2 {
}
