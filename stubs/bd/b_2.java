// Stand-in for Kotlin's internal ListBuilder (kotlin.collections.builders), which the stdlib keeps
// internal: the fields and the mutability check that build() reads and sets.
package bd;

public final class b_2 {
    /** The empty read-only list that build() gives for no elements. */
    public static final b_2 p = new b_2();

    static {
        p.d = true;
    }

    /** Length. */
    public int c;
    /** Read-only, once built. */
    public boolean d;
    /** The list this is a sublist view of; null for a root list. */
    public b_2 e;

    /** Throws when the list is read-only. */
    public void u() {
        if (d) {
            throw new UnsupportedOperationException();
        }
    }
}
