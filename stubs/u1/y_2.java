package u1;

/** Stand-in for Room's MultiInstanceInvalidationClient (internal there): b is its invalidation tracker. */
public final class y_2 {
    public u_2 b;
}
