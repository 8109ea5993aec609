/*
 * Drives the backup and restore chain one step at a time, and the kind chosen at construction
 * decides what invoke does with a task's result. Kind 0 takes the ids of existing backup files,
 * deletes the surplus and hands on to kind 2. Kind 4 takes a folder id, creates the folder first
 * when the id is null, and chains kind 1. Kind 1 sets up the cipher and uploads pelledor_encrypted
 * into that folder; kind 2 continues the backup and kind 3 restores the local database. Each async
 * step is a Play services Task whose SuccessListener calls a fresh BackupStepCallback and whose
 * FailureListener reports to the manager.
 */
package app.backup;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import dc.d0_2;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.Unit;
import ld.l_2;
import md.i_2;

public final class BackupStepCallback extends i_2 implements l_2 {

    /**
     * Selects the step; invoke, runFileAction and handleUnitResult each switch on it.
     */
    public final int kind;

    /**
     * Shared manager whose context, helper and result methods every step uses.
     */
    public final BackupManager manager;

    public BackupStepCallback(BackupManager backupManager, int kind) {
        super(1);
        this.kind = kind;
        this.manager = backupManager;
    }

    /**
     * Handles a folder id result. Kind 1 expects a non-null id, and kind 4 accepts null and builds
     * the folder first. Any other kind ends the backup as a success by passing null to
     * onBackupResult.
     */
    public final void runFileAction(String str) {
        int kind = this.kind;
        BackupManager backupManager = this.manager;
        switch (kind) {
            case 1:
                try {
                    // The cipher is set up before the upload reads the encrypted file. Any
                    // exception from either step lands in onBackupResult instead of escaping the
                    // Task listener.
                    BackupManager.initCipher(backupManager, 1);
                    d0_2.j(str, "folderId");
                    BackupManager.uploadBackup(backupManager, str, new File(backupManager.context.getFilesDir(), "pelledor_encrypted"));
                } catch (Throwable th) {
                    backupManager.onBackupResult(th);
                }
                return;
            case 4:
                if (str == null) {
                    // No backup folder yet: create it, then upload into it.
                    DriveHelper driveHelper = backupManager.helper;
                    d0_2.h(driveHelper);
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    DriveTask createFolderTask = new DriveTask(driveHelper, taskCompletionSource);
                    // The folder is created on the helper's executor, and its result arrives
                    // through the TaskCompletionSource instead of being returned here.
                    driveHelper.executor.execute(createFolderTask);
                    Task task = taskCompletionSource.getTask();
                    d0_2.j(task, "taskCompletionSource.task");
                    // The new folder id goes to a kind 1 callback, so the upload path always runs
                    // with a non-null id. A failure to create the folder is reported by
                    // FailureListener kind 4.
                    BackupStepCallback stepCallback = new BackupStepCallback(backupManager, 1);
                    Task chainedTask = task.addOnSuccessListener(new SuccessListener(4, stepCallback)).addOnFailureListener(new FailureListener(backupManager, 4));
                    d0_2.j(chainedTask, "private fun createBackup\u2026tackTrace()\n            }");
                } else {
                    try {
                        BackupManager.initCipher(backupManager, 1);
                        BackupManager.uploadBackup(backupManager, str, new File(backupManager.context.getFilesDir(), "pelledor_encrypted"));
                    } catch (Throwable th) {
                        backupManager.onBackupResult(th);
                    }
                }
                return;
            default:
                backupManager.onBackupResult(null);
                return;
        }
    }

    /**
     * Handles steps whose task yields no useful value. Kind 2 resumes the backup after old files
     * are deleted. Every other kind (3 from invoke) runs the restore: it sets up the cipher in
     * mode 2, checks the decrypted database, copies it over the live file and reports through
     * onRestoreResult.
     */
    public final void handleUnitResult() {
        int kind = this.kind;
        BackupManager backupManager = this.manager;
        switch (kind) {
            case 2:
                BackupManager.continueBackup(backupManager);
                return;
            default:
                try {
                    BackupManager.initCipher(backupManager, 2);
                    // When the check fails, the restore is reported with a bare Throwable, so the
                    // manager sees a failure with no message.
                    if (BackupManager.isDatabaseValid(backupManager)) {
                        // Copy the decrypted backup over the live database.
                        InputStream openInputFile = backupManager.openInputFile("pelledor_decrypted");
                        d0_2.j(openInputFile, "fileInput(DATABASE_DECRYPTED)");
                        try {
                            OutputStream openOutputFile = backupManager.openOutputFile("pelledor");
                            d0_2.j(openOutputFile, "fileOutput(DATABASE_NAME)");
                            try {
                                byte[] buffer = new byte[8192];
                                // Copies in 8192-byte chunks until read returns -1 at end of
                                // stream. A 20000-byte file takes three writes of 8192, 8192 and
                                // 3616 bytes.
                                for (int read = openInputFile.read(buffer); read > 0; read = openInputFile.read(buffer)) {
                                    openOutputFile.write(buffer, 0, read);
                                }
                            } finally {
                                // Output is closed before input. Both streams close even if a
                                // write throws, and that exception then reaches onRestoreResult.
                                openOutputFile.close();
                            }
                        } finally {
                            openInputFile.close();
                        }
                        // Success is reported only after both streams are closed.
                        backupManager.onRestoreResult(null);
                    } else {
                        backupManager.onRestoreResult(new Throwable());
                    }
                } catch (Throwable th) {
                    // A failure in cipher setup, in the check or in the copy becomes the restore
                    // error.
                    backupManager.onRestoreResult(th);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        BackupManager backupManager = this.manager;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                List list = (List) obj;
                // The user's retention setting defaults to 2 when it is unset.
                int maxFiles = backupManager.context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("max_backup_files", 2);
                Integer[] keepCounts = BackupManager.keepCounts;
                int index = maxFiles - 1;
                // Settings 1 to 5 index keepCounts directly. Any setting outside that range, such
                // as 0 or 6, falls back to keepCounts[1], the same entry the default setting of 2
                // uses.
                int keepCount = (index >= 0 && index <= 4 ? keepCounts[index] : Integer.valueOf(keepCounts[1].intValue())).intValue();
                // Delete the oldest backups so the new one stays within the limit.
                List subList = list.subList(0, Math.max(0, (list.size() + 1) - keepCount));
                // The +1 leaves room for the upload about to happen. With 4 ids and a keep count
                // of 3, 4 + 1 - 3 = 2, so the first two ids are removed. When size + 1 is at most
                // the keep count, the sublist is empty and the backup continues without deleting.
                if (!subList.isEmpty()) {
                    DriveHelper driveHelper = backupManager.helper;
                    d0_2.h(driveHelper);
                    d0_2.k(subList, "fileIds");
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    // The merged runnable's kind 5: delete each file, then report the unit result.
                    Runnable deleteRunnable = () -> {
                        try {
                            // Deletes run in list order, and the first failing call stops the
                            // loop, leaves later ids in place and fails the task.
                            for (Object fileId : subList) {
                                driveHelper.drive.files().delete((String) fileId).execute();
                            }
                            taskCompletionSource.setResult(Unit.INSTANCE);
                        } catch (Exception e) {
                            taskCompletionSource.setException(e);
                        }
                    };
                    driveHelper.executor.execute(deleteRunnable);
                    Task task = taskCompletionSource.getTask();
                    d0_2.j(task, "taskCompletionSource.task");
                    // After deletion a kind 2 callback resumes the backup. A delete failure
                    // reaches onBackupResult through FailureListener kind 2.
                    BackupStepCallback stepCallback = new BackupStepCallback(backupManager, 2);
                    Task chainedTask = task.addOnSuccessListener(new SuccessListener(2, stepCallback)).addOnFailureListener(new FailureListener(backupManager, 2));
                    d0_2.j(chainedTask, "private fun deleteExtraB\u2026tackTrace()\n            }");
                } else {
                    // Nothing needs deleting, so the backup continues at once within this call.
                    BackupManager.continueBackup(backupManager);
                }
                return unit;
            case 1:
                String str = (String) obj;
                runFileAction(str);
                return unit;
            case 2:
                handleUnitResult();
                return unit;
            case 3:
                handleUnitResult();
                return unit;
            case 4:
                String str2 = (String) obj;
                runFileAction(str2);
                return unit;
            default:
                String str3 = (String) obj;
                runFileAction(str3);
                return unit;
        }
    }
}
