package r1;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * R8's merged ProfileInstallerInitializer runnable, as DispatchRunnable's kind 5 posts it: id 0
 * writes the app's profile off the main thread.
 */
public final class e_2 implements Runnable {
    public final Context context;
    public final int id;

    public e_2(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
