/*
 * Multiplication token shown as "×", also inserted for implicit products.
 */
package calc.engine;

public final class Multiply extends Token {
    public static final Multiply INSTANCE = new Multiply();

    public Multiply() {
        super("×");
    }
}
