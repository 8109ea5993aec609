package util;

/** The model classes' toString end under the name its callers use. */
public final class CancellationHelper {
    private CancellationHelper() {
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return helpers.CancellationHelper.finish(sb, value, suffix);
    }
}
