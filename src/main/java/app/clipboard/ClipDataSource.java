/*
 * Declares accessors for a clip's description, payload and two Uris, plus a release call.
 */
package app.clipboard;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipDataSource {

    ClipDescription getClipDescription();

    Object getPayload();

    Uri getUri();

    void release();

    Uri getSourceUri();

}
