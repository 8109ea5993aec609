/*
 * Holds a required encoding name as a value whose equality, hash and text form all come from that
 * name alone.
 */
package transport.events;


public final class Encoding {

    public final String name;

    public Encoding(String str) {
        if (str != null) {
            this.name = str;
        } else {
            throw new NullPointerException("name is null");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ? true : obj instanceof Encoding ? this.name.equals(((Encoding) obj).name) : false;
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps this consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
