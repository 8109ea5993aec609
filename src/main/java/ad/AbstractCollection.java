package ad;

/** Kotlin's read-only collection base under the name its callers use. */
public abstract class AbstractCollection<E> extends kotlin.collections.AbstractCollection<E> {
}
