package u1;

/** Stand-in for Room's AutoCloser (internal to the served library), as NavCallbackLambda's case 5 casts to it. */
public final class b_2 {
}
