/*
 * Turns a failed Play services Task into a result on the manager. Kind 1 reports the exception to
 * onRestoreResult and every other kind reports it to onBackupResult; after that the stack trace is
 * printed. The kind is fixed at construction, and the backup chain uses 2 after deleting old
 * backups and 4 after creating the folder.
 */
package app.backup;

import com.google.android.gms.tasks.OnFailureListener;

import dc.d0_2;

public final class FailureListener implements OnFailureListener {

    public final int kind;

    public final BackupManager manager;

    public FailureListener(BackupManager backupManager, int kind) {
        this.kind = kind;
        this.manager = backupManager;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int kind = this.kind;
        BackupManager backupManager = this.manager;
        switch (kind) {
            case 0:
                d0_2.k(backupManager, "this$0");
                d0_2.k(exc, "it");
                // The manager is told of the failure first; printing the trace has no effect on
                // the reported result.
                backupManager.onBackupResult(exc);
                exc.printStackTrace();
                return;
            case 1:
                d0_2.k(backupManager, "this$0");
                d0_2.k(exc, "it");
                // Only kind 1 is treated as a restore failure.
                backupManager.onRestoreResult(exc);
                exc.printStackTrace();
                return;
            case 2:
                d0_2.k(backupManager, "this$0");
                d0_2.k(exc, "it");
                backupManager.onBackupResult(exc);
                exc.printStackTrace();
                return;
            case 3:
                d0_2.k(backupManager, "this$0");
                d0_2.k(exc, "it");
                backupManager.onBackupResult(exc);
                exc.printStackTrace();
                return;
            case 4:
                d0_2.k(backupManager, "this$0");
                d0_2.k(exc, "it");
                backupManager.onBackupResult(exc);
                exc.printStackTrace();
                return;
            default:
                d0_2.k(backupManager, "this$0");
                d0_2.k(exc, "it");
                backupManager.onBackupResult(exc);
                exc.printStackTrace();
                return;
        }
    }
}
