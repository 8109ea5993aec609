package app.model;

/**
 * An id with a summed amount (a label's expense in a report).
 */
public final class IdValue {
    public final int id;
    public final long value;

    public IdValue(int id, long value) {
        this.id = id;
        this.value = value;
    }
}
