/*
 * Abstract base for typed navigation arguments. Each subtype reads a value from a Bundle, writes
 * one, and parses one from a string. The nullable flag is fixed at construction, and toString
 * returns getName. Built-in instances are exposed as static fields.
 */
package app.pelledor.navigation;

import android.os.Bundle;

public abstract class NavType<T> {
    public final boolean nullable;

    public NavType(boolean nullable) {
        this.nullable = nullable;
    }

    public abstract T get(Bundle bundle, String str);

    public abstract String getName();

    public abstract T parseValue(String str);

    /**
     * The default ignores previousValue and parses afresh; a subclass that must combine with the
     * earlier value has to override this.
     */
    public T parseValue(String value, T previousValue) {
        return this.parseValue(value);
    }

    public abstract void put(Bundle bundle, String str, T value);

    @Override
    public final String toString() {
        return this.getName();
    }

    /**
     * The built-ins differ only in the integers passed to BuiltInNavType, some through a
     * two-argument constructor.
     */
    public static final BuiltInNavType BoolType =
            new BuiltInNavType(7, 0);
    public static final BuiltInNavType DefaultType =
            new BuiltInNavType(0);
    public static final BuiltInNavType FloatType =
            new BuiltInNavType(6);
    public static final BuiltInNavType IntArrayType =
            new BuiltInNavType(3, 0);
    public static final BuiltInNavType IntType =
            new BuiltInNavType(5, 0);
    public static final BuiltInNavType LongType =
            new BuiltInNavType(8, 0);
    public static final BuiltInNavType ParcelableType =
            new BuiltInNavType(9);
    public static final BuiltInNavType ReferenceType =
            new BuiltInNavType(1, 0);
    public static final BuiltInNavType SerializableType =
            new BuiltInNavType(10);
    public static final BuiltInNavType StringArrayType =
            new BuiltInNavType(2);
    public static final BuiltInNavType StringType =
            new BuiltInNavType(4);
}
