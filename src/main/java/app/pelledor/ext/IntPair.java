package app.pelledor.ext;

/**
 * A pair of ints, as Defaults builds one (10, 0) when it is initialised.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
