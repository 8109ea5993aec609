/*
 * Exposes one shared AllRange instance, a ProResult subtype with no fields of its own, created at
 * class load.
 */
package app.model;

public final class AllRange extends ProResult
{
    public static final AllRange INSTANCE;

    static
    {
        INSTANCE = new AllRange();
    }
}
