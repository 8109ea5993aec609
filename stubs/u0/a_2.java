package u0;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for R8's merged plugin config blocks u0.a_2 (C and D), whose bodies exist nowhere: they
 * leave the plugin's config as it is. No built code configures a client with them.
 */
public final class a_2 implements Function1 {
    public static final a_2 C = new a_2();
    public static final a_2 D = new a_2();

    private a_2() {
    }

    @Override
    public Object invoke(Object config) {
        return kotlin.Unit.INSTANCE;
    }
}
