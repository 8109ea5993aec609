// Stand-in for Google Mobile Ads internals (its singleton under its R8 name): the SDK is not served here.
package i5;

public final class n_2 {
    public static final n_2 B = new n_2();

    /** The utilities. */
    public final l5.n0_2 c = new l5.n0_2();

    private n_2() {
    }
}
