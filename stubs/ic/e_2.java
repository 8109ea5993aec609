package ic;

/** Stand-in for Ktor's internal CaseInsensitiveString (R8's ic.e_2): a is the content. */
public final class e_2 {
    public final String a;
    private final int hash;

    public e_2(String content) {
        this.a = content;
        this.hash = content.toLowerCase(java.util.Locale.ROOT).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).a.equalsIgnoreCase(a);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return a;
    }
}
