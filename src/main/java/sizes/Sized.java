package sizes;

/** A receiver with a size, as resolveIdOrDefault reads it. */
public interface Sized {
    int size();
}
