// Stand-in for a Ktor name wrapper that SharedUtils builds from a string (its library class is
// not known): holds the name.
package multimap;

public final class NamedHolder {
    public final String name;

    public NamedHolder(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
