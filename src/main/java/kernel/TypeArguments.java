package kernel;

/** The serializers of a type's arguments. */
public interface TypeArguments extends java.util.List {
}
