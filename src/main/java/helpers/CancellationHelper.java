package helpers;

/**
 * The shared steps of the model classes' hashCode and toString: each hash step adds the value's
 * hash to the running result and multiplies by the factor.
 */
public final class CancellationHelper {
    private CancellationHelper() {
    }

    public static int hashInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int hashLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int hashString(String value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
