// Stand-in for kotlinx-serialization's internal serializersForParameters and
// parametrizedSerializerOrNull, on the library's public serializer lookups.
package q6;

import java.util.ArrayList;
import java.util.List;

import fe.KotlinType;
import fe.TypeSubstitutor;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class TypeUtils {
    private TypeUtils() {
    }

    /** The serializers of types; null when one is missing and failOnMissing is false. */
    public static ArrayList resolveArguments(SerializersModule module, List types, boolean failOnMissing) {
        ArrayList<KSerializer<Object>> result = new ArrayList<>();
        for (Object type : types) {
            KSerializer<Object> serializer = failOnMissing
                    ? SerializersKt.serializer(module, (KType) type)
                    : SerializersKt.serializerOrNull(module, (KType) type);
            if (serializer == null) {
                return null;
            }
            result.add(serializer);
        }
        return result;
    }

    /** The serializer of clazz with these argument serializers, or null when it has none. */
    public static KotlinType parameterized(KClass<?> clazz, List<KSerializer<?>> arguments, TypeSubstitutor elementClassifier) {
        try {
            return new KotlinType(SerializersKt.serializer(le.TypeCheckMode.DEFAULT, clazz, arguments, false));
        } catch (IllegalArgumentException missing) {
            return null;
        }
    }
}
