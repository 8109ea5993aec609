// kotlinx-serialization's nullable serializer (BuiltinSerializersKt.getNullable) under the name
// ContextFolder calls, on its KotlinType wrapper.
package v2;

import fe.KotlinType;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class BalanceService {
    private BalanceService() {
    }

    public static KotlinType toNullable(KotlinType type) {
        return new KotlinType(BuiltinSerializersKt.getNullable(type.serializer));
    }
}
