package serialimpl;

import kotlin.jvm.functions.Function1;

/** A contextual serializer provider that builds the serializer from the type arguments' serializers. */
public final class SerializerFactoryHolder {
    public final Function1 factory;

    public SerializerFactoryHolder(Function1 factory) {
        this.factory = factory;
    }
}
