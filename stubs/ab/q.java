package ab;

/**
 * Stand-in for R8's merged helpers under this name: u is the check that NavCallbackLambda's case 2
 * calls before it throws; w joins two strings (the concatenation R8 outlined).
 */
public final class q {
    private q() {
    }

    public static void u(Object value) {
    }

    public static String w(String first, String second) {
        return first + second;
    }
}
