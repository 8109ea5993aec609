/*
 * Percent token, rewritten before evaluation into division or a scaling factor.
 */
package calc.engine;

public final class Percent extends Token {
    public static final Percent INSTANCE = new Percent();

    public Percent() {
        super("%");
    }
}
