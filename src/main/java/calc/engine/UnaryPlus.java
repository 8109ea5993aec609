/*
 * Unary plus token, shown as "+" like Add and dropped before evaluation.
 */
package calc.engine;

public final class UnaryPlus extends Token {
    public static final UnaryPlus INSTANCE = new UnaryPlus();

    public UnaryPlus() {
        super("+");
    }
}
