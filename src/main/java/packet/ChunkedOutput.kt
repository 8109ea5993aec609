package packet

import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.ByteReadPacket

/** Ktor io's packet builder and packet under the names AppHelpers uses. */
typealias ChunkedOutput = BytePacketBuilder

typealias ByteInput = ByteReadPacket
