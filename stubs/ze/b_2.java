package ze;

import okio.Path;

/** Stand-in for okio's internal ResourceFileSystem (R8's ze.b_2): c is its ROOT path. */
public final class b_2 {
    public static final Path c = Path.get("/", false);

    private b_2() {
    }
}
