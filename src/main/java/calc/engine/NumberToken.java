package calc.engine;

import kotlin.jvm.internal.Intrinsics;

/**
 * A number as typed text; its symbol is null, so its value is shown instead.
 */
public final class NumberToken extends Token {
    /**
     * Grows one character at a time through inputChar and is parsed only at evaluation.
     */
    public String value;

    public NumberToken(String value) {
        super(null);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    /**
     * Two number tokens are equal when their texts match, so "2" and "2.0" are different.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((NumberToken) obj).value);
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
