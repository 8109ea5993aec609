package common;

/** The model classes' hash step under the name its callers use. */
public final class CancellationHelper {
    private CancellationHelper() {
    }

    public static int combineHash(int value, int result, int factor) {
        return helpers.CancellationHelper.hashInt(value, result, factor);
    }
}
