// Stand-in for Play Core's internal patch data source (play-core is not served here): the old
// data a patch copies from, read as a slice.
package app.util;

import java.io.IOException;
import java.io.InputStream;

public abstract class PatchSource {
    /** A stream over length bytes from offset. */
    public abstract InputStream slice(long offset, long length) throws IOException;
}
