// Stand-in for Firebase Crashlytics internals (the report's value class, under its R8 name): Firebase is
// not served here.
package q9;

public final class w_2 extends r1_2 {
    public final String b;
    public final String c;
    public final Integer d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final q1_2 i;
    public final a1_2 j;
    public final x0_2 k;

    public w_2(String b, String c, Integer d, String e, String f, String g, String h, q1_2 i, a1_2 j, x0_2 k) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
