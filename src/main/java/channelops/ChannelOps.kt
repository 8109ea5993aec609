package channelops

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining

/** Ktor's channel reads under the names SharedUtils calls. */
object ChannelOps {
    suspend fun readPacket(channel: ByteReadChannel): ByteReadPacket = channel.readRemaining()

    fun packetValue(packet: ByteReadPacket): String = packet.readText()
}
