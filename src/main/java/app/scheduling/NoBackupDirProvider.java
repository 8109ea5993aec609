/*
 * Provides a stateless shared instance that returns the context's no-backup files directory.
 */
package app.scheduling;

import android.content.Context;

import java.io.File;
import dc.d0_2;

public final class NoBackupDirProvider {

    public NoBackupDirProvider() {
    }

    public static final NoBackupDirProvider instance = new NoBackupDirProvider();
    public final File getNoBackupDir(Context context) {
        d0_2.k(context, "context");
        // Files in this directory are excluded from Android's automatic backup.
        File noBackupFilesDir = context.getNoBackupFilesDir();
        //noinspection ConstantConditions
        d0_2.j(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }

}
