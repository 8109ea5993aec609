/*
 * Closing-parenthesis token; toPostfix also appends it to close open groups.
 */
package calc.engine;

public final class CloseParen extends Token {
    public static final CloseParen INSTANCE = new CloseParen();

    public CloseParen() {
        super(")");
    }
}
