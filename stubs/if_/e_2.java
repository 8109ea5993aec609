package if_;

/** Stand-in for the constant that NavCallbackLambda's case 13 hands to the client (an R8 name). */
public final class e_2 {
    public static final Object h = new Object();

    private e_2() {
    }
}
