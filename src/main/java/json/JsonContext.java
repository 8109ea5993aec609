package json;

/** The Json instance a descriptor's names are built for. */
public interface JsonContext {
}
