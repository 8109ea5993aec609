// Stand-in for Play Core's internal patch output (play-core is not served here): where the patched
// bytes go.
package app.util;

import java.io.OutputStream;

public abstract class PatchSink extends OutputStream {
}
