package app.pelledor.navigation;

/** A producer scope as CallbackLambda's case 5 reads it: its channel. */
public final class ChannelHolder {
    public final Object channel;

    public ChannelHolder(Object channel) {
        this.channel = channel;
    }
}
