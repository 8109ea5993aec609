/*
 * Division token shown as "÷"; its quotients are rounded to ten places.
 */
package calc.engine;

public final class Divide extends Token {
    public static final Divide INSTANCE = new Divide();

    public Divide() {
        super("÷");
    }
}
