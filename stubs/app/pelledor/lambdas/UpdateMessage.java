// Stand-in for DataStore's internal update message (Message.Update): ack is the deferred its caller
// waits on.
package app.pelledor.lambdas;

public final class UpdateMessage extends StoreMessage {
    public final Object ack;

    public UpdateMessage(Object ack) {
        this.ack = ack;
    }
}
