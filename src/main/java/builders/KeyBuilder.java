package builders;

/**
 * Ends a model's toString: appends the last value and the closing text.
 */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
