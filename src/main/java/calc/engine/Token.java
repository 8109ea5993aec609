package calc.engine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base type of all tokens. symbol is the display text, and it is null only for NumberToken.
 */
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
        Intrinsics.checkNotNull(str);
        return str;
    }
}
