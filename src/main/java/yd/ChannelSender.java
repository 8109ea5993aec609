package yd;

/** The coroutines library's send channel under the name its callers use. */
public interface ChannelSender extends kotlinx.coroutines.channels.SendChannel {
}
