package serialimpl;

/** kotlinx-serialization's enum serializer as ActionLambda reads it: the constants and a descriptor given instead of the built one. */
public final class EnumValuesSerializer {
    public final Enum[] values;
    public final Object descriptorOverride;

    public EnumValuesSerializer(Enum[] values, Object descriptorOverride) {
        this.values = values;
        this.descriptorOverride = descriptorOverride;
    }
}
