/*
 * Binary subtraction token, shown with the same "−" symbol as Negate.
 */
package calc.engine;

public final class Subtract extends Token {
    public static final Subtract INSTANCE = new Subtract();

    public Subtract() {
        super("−");
    }
}
