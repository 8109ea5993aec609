package app.scheduling;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so the shared instance and any new one behave the same.
 */
public final class NoBackupDirProvider {

    public NoBackupDirProvider() {
    }

    public static final NoBackupDirProvider instance = new NoBackupDirProvider();
    public final File getNoBackupDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Android keeps this directory out of automatic backup.
        File noBackupFilesDir = context.getNoBackupFilesDir();
        //noinspection ConstantConditions
        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }

}
