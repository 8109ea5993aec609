// Stand-in for Firebase internals (a Firebase Sessions value built from provided values, under its
// R8 name): Firebase is not served here.
package app.util;

public final class p1_2 {
    /** The companion object. */
    public static final Companion e = new Companion();

    public final j8.p_2 a;
    public final m8.i_2 b;
    public final j8.m_2 c;
    public final m8.i_2 d;

    public p1_2(j8.p_2 a, m8.i_2 b, j8.m_2 c, m8.i_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
