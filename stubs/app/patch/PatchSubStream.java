// Stand-in for Play Core's internal bounded sub-source (play-core is not served here): the bytes
// of a source from start until end.
package app.patch;

import java.io.IOException;
import java.io.InputStream;

import app.util.PatchSource;

public final class PatchSubStream extends PatchSource {
    private final PatchSource source;
    public final long start;
    public final long end;

    public PatchSubStream(PatchSource source, long start, long length) {
        this.source = source;
        this.start = start;
        this.end = start + length;
    }

    @Override
    public InputStream slice(long offset, long length) throws IOException {
        return source.slice(start + offset, length);
    }
}
