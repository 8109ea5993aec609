package ab;

/** Stand-in for the check (an R8 name) that NavCallbackLambda's case 2 calls before it throws. */
public final class q {
    private q() {
    }

    public static void u(Object value) {
    }
}
