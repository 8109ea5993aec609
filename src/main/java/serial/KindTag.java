package serial;

import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx-serialization's descriptor kinds under the names their callers use. */
public final class KindTag {
    public static final SerialKind enumKind = SerialKind.ENUM.INSTANCE;

    private KindTag() {
    }
}
