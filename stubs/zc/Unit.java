// Kotlin's Unit under its R8 name, for ContextFolder (Java can't alias the stdlib type).
package zc;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
