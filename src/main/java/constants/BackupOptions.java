package constants;

import app.backup.BackupManager;

/** The kept-backups choices, under the name the account screen's slider listener reads. */
public final class BackupOptions {
    public static final Integer[] BACKUP_FILE_COUNTS = BackupManager.keepCounts;

    private BackupOptions() {
    }
}
