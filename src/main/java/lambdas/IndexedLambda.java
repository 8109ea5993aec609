/*
 * Builds an enum's serial descriptor by adding one element per constant, in the order of the
 * serializer's values array. Each element is an object-kind descriptor with no children.
 */
package lambdas;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

import serialimpl.EnumValuesSerializer;

/** The enum descriptor's builder (id 7): one object element per enum constant. */
public final class IndexedLambda implements Function1<ClassSerialDescriptorBuilder, Unit> {
    /**
     * Source of the enum constants and of their order.
     */
    public final EnumValuesSerializer serializer;
    public final int id;

    public IndexedLambda(EnumValuesSerializer serializer, int id) {
        this.serializer = serializer;
        this.id = id;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        for (Enum value : serializer.values) {
            // The element's serial name is the enum's serial name, a dot, then the constant's
            // name. For an enum serialized as "Color" with RED, this gives "Color.RED".
            SerialDescriptor element = SerialDescriptorsKt.buildSerialDescriptor(builder.getSerialName() + "." + value.name(),
                    StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], descriptorBuilder -> Unit.INSTANCE);
            // Registered under the bare constant name with no annotations and not optional. Its
            // index in the descriptor equals its place in values.
            builder.element(value.name(), element, CollectionsKt.emptyList(), false);
        }
        return Unit.INSTANCE;
    }
}
