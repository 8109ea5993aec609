// Stand-in for kotlinx-serialization's internal element-classifier lambda of its parametrized
// serializer cache: gives the classifier of the first type argument.
package fe;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class TypeSubstitutor implements Function0<Object> {
    public final int id;
    private final List<?> types;

    public TypeSubstitutor(int id, List<?> types) {
        this.id = id;
        this.types = types;
    }

    @Override
    public Object invoke() {
        return ((KType) types.get(0)).getClassifier();
    }
}
