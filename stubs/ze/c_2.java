package ze;

import okio.Path;

/** Stand-in for okio's internal ZipEntry (R8's ze.c_2): a is the canonical path. */
public final class c_2 {
    public final Path a;

    public c_2(Path canonicalPath) {
        this.a = canonicalPath;
    }
}
