/*
 * Exposes one shared DefaultRange instance, a ProResult subtype with no fields of its own, created
 * at class load.
 */
package app.model;

public final class DefaultRange extends ProResult
{
    public static final DefaultRange INSTANCE;

    static
    {
        INSTANCE = new DefaultRange();
    }
}
