package app.model;

import fe.b_2;

public final class BackgroundTask {
    /**
     * Always returns the shared BdSerializer.INSTANCE. BdData.Companion exposes it.
     */
    public final b_2 serializer() {
        return BdSerializer.INSTANCE;
    }
}
