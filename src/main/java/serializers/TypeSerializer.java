package serializers;

/** kotlinx-serialization's serializer under the name its callers use. */
public interface TypeSerializer extends kotlinx.serialization.KSerializer {
}
