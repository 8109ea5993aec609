/*
 * Binary addition token shown as "+", shared through INSTANCE.
 */
package calc.engine;

public final class Add extends Token {
    public static final Add INSTANCE = new Add();

    public Add() {
        super("+");
    }
}
