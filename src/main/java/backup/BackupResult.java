package backup;

/** The result of a backup run, as NavCallbackLambda's case 11 receives it (app.backup.BackupState). */
public interface BackupResult {
}
