package q6;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/** R8's short name of kotlinx-serialization's SerializersKt: H is serializerOrNull. */
public final class a_2 {
    private a_2() {
    }

    public static KSerializer H(KClass type) {
        return SerializersKt.serializerOrNull(type);
    }
}
