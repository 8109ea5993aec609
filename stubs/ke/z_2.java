package ke;

import kotlinx.serialization.json.internal.StringOpsKt;

/** Stand-in for kotlinx-serialization's internal StringOpsKt (R8's ke.z_2): a hands on to printQuoted. */
public final class z_2 {
    private z_2() {
    }

    public static void a(String value, StringBuilder builder) {
        StringOpsKt.printQuoted(builder, value);
    }
}
