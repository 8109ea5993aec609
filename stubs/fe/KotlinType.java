// Stand-in for the R8 name of kotlinx-serialization's KSerializer as its internal parametrized
// serializer cache hands it out (ContextFolder ids 10 and 11): a serializer wrapped under this name.
package fe;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class KotlinType implements KSerializer<Object> {
    public final KSerializer<Object> serializer;

    public KotlinType(KSerializer<Object> serializer) {
        this.serializer = serializer;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
