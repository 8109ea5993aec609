package m8;

/** Stand-in for R8's merged static class m8.k_2, with only d: Ktor's internal caseInsensitive(String). */
public final class k_2 {
    private k_2() {
    }

    public static ic.e_2 d(String value) {
        return new ic.e_2(value);
    }
}
