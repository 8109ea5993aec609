/*
 * Describes an enum for kotlinx-serialization, with elementsCount elements under serialName. It is
 * built on the plugin's generated descriptor but reports the ENUM kind.
 */
package serialimpl;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serial.TypeDescriptor;

/** kotlinx-serialization's enum descriptor: one element per enum constant. */
public final class EnumTypeDescriptor extends PluginGeneratedSerialDescriptor implements TypeDescriptor {
    public EnumTypeDescriptor(String serialName, int elementsCount) {
        // null means no generated serializer is handed to the base descriptor.
        super(serialName, null, elementsCount);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialKind getKind() {
        return kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE;
    }
}
