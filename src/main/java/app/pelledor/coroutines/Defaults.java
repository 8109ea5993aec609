/*
 * Holds one constant, DEFAULT_VALUE, which is set to 0 when the class loads.
 */
package app.pelledor.coroutines;

import app.pelledor.ext.IntPair;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new IntPair(10, 0);
    }
}
