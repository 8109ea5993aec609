package zc;

/** R8's short name of Kotlin's Unit, as its callers read the instance. */
public final class v_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private v_2() {
    }
}
