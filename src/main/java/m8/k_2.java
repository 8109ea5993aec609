package m8;

/**
 * R8's merged static class m8.k_2: f is Dagger's Preconditions.checkNotNullFromProvides; d is
 * Ktor's internal caseInsensitive(String), on the stand-in ic.e_2 of stubs/.
 */
public final class k_2 {
    private k_2() {
    }

    public static <T> T f(T instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
    }

    public static ic.e_2 d(String value) {
        return new ic.e_2(value);
    }
}
