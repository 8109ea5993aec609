package serialimpl;

import serializers.TypeSerializer;

/** A provider's serializer, as ActionLambda's case 11 hands it back. */
public final class SerializerWrapper {
    public final TypeSerializer serializer;

    public SerializerWrapper(TypeSerializer serializer) {
        this.serializer = serializer;
    }
}
