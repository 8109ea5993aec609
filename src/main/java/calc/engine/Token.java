/*
 * Base for the calculator's tokens, holding the symbol used in the display text. Numbers pass a
 * null symbol and print their own text instead.
 */
package calc.engine;

import dc.d0_2;

public abstract class Token {
    public final String symbol;

    public Token(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        if (this instanceof NumberToken) {
            return super.toString();
        }
        String str = this.symbol;
        d0_2.h(str);
        return str;
    }
}
