package r1;

import android.os.Handler;
import android.os.Looper;

/** R8's short name of ProfileInstallerInitializer's API 28 helper: a creates an async Handler. */
public final class h_2 {
    private h_2() {
    }

    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
