/*
 * Builds a descriptor with kotlinx-serialization's buildSerialDescriptor and wraps it in the app's
 * TypeDescriptor, so callers receive the wrapper type.
 */
package work;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import serial.TypeDescriptor;

/** kotlinx-serialization's buildSerialDescriptor under the name its callers use. */
public final class BalanceService {
    private BalanceService() {
    }

    public static TypeDescriptor buildDescriptor(String serialName, SerialKind kind, TypeDescriptor[] typeParameters, Function1 builder) {
        // The builder block runs inside the library call, before the wrapping.
        return TypeDescriptor.of(SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder));
    }
}
