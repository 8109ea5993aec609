package rd;

import java.io.Closeable;

/** Kotlin's closeFinally under the name its callers use. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static void closeQuietly(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
