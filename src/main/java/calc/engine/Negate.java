/*
 * Unary minus token, shown like Subtract and rewritten as subtraction from zero.
 */
package calc.engine;

public final class Negate extends Token {
    public static final Negate INSTANCE = new Negate();

    public Negate() {
        super("−");
    }
}
