package pools;

/** A constant of the merged helpers, told apart by its kind. */
public final class BufferPool {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
