package yb;

/** Stand-in for a Ktor value wrapper that R8 shortened to yb.a_2 (not identified): a is the value. */
public final class a_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }
}
