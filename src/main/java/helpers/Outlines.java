package helpers;

/** The model classes' hashCode and toString steps under the name their callers use. */
public final class Outlines {
    private Outlines() {
    }

    public static int hashInt(int value, int result, int factor) {
        return CancellationHelper.hashInt(value, result, factor);
    }

    public static int hashLong(long value, int result, int factor) {
        return CancellationHelper.hashLong(value, result, factor);
    }
}
