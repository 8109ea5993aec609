package charset;

import java.nio.charset.CharsetEncoder;

import io.ktor.utils.io.charsets.CharsetJVMKt;
import io.ktor.utils.io.core.Buffer;

/** Ktor io's charset encoding steps (CharsetJVM's encodeImpl and encodeComplete) under the names AppHelpers calls. */
public final class CharsetConstants {
    private CharsetConstants() {
    }

    /** Encodes input from from until to into dst; gives the count of characters consumed. */
    public static int encodeChunk(CharsetEncoder encoder, CharSequence input, int from, int to, Buffer dst) {
        return CharsetJVMKt.encodeImpl(encoder, input, from, to, dst);
    }

    /** Flushes the encoder into dst; true once everything is written. */
    public static boolean flush(CharsetEncoder encoder, Buffer dst) {
        return CharsetJVMKt.encodeComplete(encoder, dst);
    }
}
