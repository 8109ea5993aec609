// The serializers module that kotlinx-serialization's serializer caches look types up in, under
// the name ContextFolder reads: the library's EmptySerializersModule.
package le;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public final class TypeCheckMode {
    public static final SerializersModule DEFAULT = SerializersModuleBuildersKt.EmptySerializersModule();

    private TypeCheckMode() {
    }
}
