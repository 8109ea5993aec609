/*
 * Number token that keeps its text in a mutable value. Calculator.inputChar extends that text
 * character by character, and evaluation parses it into a BigDecimal. Its symbol is null, so
 * equality, hashing and toString all work from the text.
 */
package calc.engine;

import dc.d0_2;

public final class NumberToken extends Token {
    public String value;

    public NumberToken(String value) {
        super(null);
        d0_2.k(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberToken)) {
            return false;
        }
        return d0_2.e(this.value, ((NumberToken) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // calc.engine.Token
    public final String toString() {
        return this.value;
    }
}
