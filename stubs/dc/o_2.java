package dc;

/** Stand-in for Ktor's HeadersBuilder (a final class of the served library), as NavCallbackLambda's case 14 casts to it. */
public final class o_2 {
}
