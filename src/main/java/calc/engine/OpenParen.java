/*
 * Opening-parenthesis token; after it, + and − become unary signs.
 */
package calc.engine;

public final class OpenParen extends Token {
    public static final OpenParen INSTANCE = new OpenParen();

    public OpenParen() {
        super("(");
    }
}
