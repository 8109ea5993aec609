/*
 * Companion of BdData: serializer() hands back the shared BdSerializer.INSTANCE.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class BackgroundTask {
    public final KSerializer<BdData> serializer() {
        return BdSerializer.INSTANCE;
    }
}
