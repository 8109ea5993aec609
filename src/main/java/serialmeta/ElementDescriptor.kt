package serialmeta

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import serial.TypeDescriptor

/** kotlinx-serialization's descriptor as SharedUtils uses it, with its members under their R8 names. */
typealias ElementDescriptor = TypeDescriptor

fun SerialDescriptor.indexOf(name: String): Int = getElementIndex(name)

fun SerialDescriptor.serialName(): String = serialName

fun SerialDescriptor.kind(): SerialKind = kind

/** The kind whose names SharedUtils checks the configuration for. */
object KindTag {
    @JvmField
    val marker: SerialKind = SerialKind.ENUM
}
