package k1

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Stand-in for kotlinx-serialization's private descriptor suppliers of JsonElementSerializer
 * (R8 merged them as k1.f3_2): x to B give the descriptors of JsonPrimitive, JsonNull,
 * JsonLiteral, JsonObject and JsonArray.
 */
class f3_2 private constructor(private val id: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (id) {
        0 -> JsonPrimitive.serializer().descriptor
        1 -> JsonNull.serializer().descriptor
        2 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        3 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }

    companion object {
        @JvmField val x = f3_2(0)
        @JvmField val y = f3_2(1)
        @JvmField val z = f3_2(2)
        @JvmField val A = f3_2(3)
        @JvmField val B = f3_2(4)
    }
}
