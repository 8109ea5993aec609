package j9;

import android.os.StrictMode;

/** Stand-in for Firebase's CustomThreadFactory (no Firebase artifact is served): c its priority, d its policy. */
public final class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
