package app.backup;

/**
 * What a Drive backup or restore ended with: BackupSucceeded, BackupFailed, RestoreSucceeded or
 * RestoreFailed (BackupManager names it Outcome).
 */
public abstract class BackupState implements backup.BackupResult {
}
