/*
 * Unlike Ktor's entry, equality and hashing here stay Object's identity ones.
 */
package ic;

import java.util.Map;

/** Stand-in for Ktor's private map entry of CaseInsensitiveMap (R8's ic.j_2). */
public final class j_2 implements Map.Entry {
    private final Object key;
    private Object value;

    public j_2(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
