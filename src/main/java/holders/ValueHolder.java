package holders;

/** A holder of one value, as valueOrNull reads it. */
public interface ValueHolder {
    Object getValue();
}
