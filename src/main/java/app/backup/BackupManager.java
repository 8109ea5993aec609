/*
 * Backs up and restores the app's SQLite database through Google Drive. For a backup, the database
 * file is AES-encrypted into private app storage, a folder is looked up on Drive, and the
 * encrypted file is uploaded under a dated name. For a restore, the encrypted file is decrypted
 * into a separate copy, and isDatabaseValid can check that copy. Each Drive step runs as a
 * Runnable on the helper's executor and completes a TaskCompletionSource, whose success and
 * failure listeners carry a step number, so initWithHelper must set the helper before any later
 * step. onBackupResult and onRestoreResult end a run: they delete both temporary files and pass a
 * BackupState to the callback.
 */
package app.backup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dialog.DispatchRunnable;
import app.pelledor.data.AppDatabase;
import app.scheduling.UploadTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function1;

public final class BackupManager {
    public final Context context;
    /**
     * Invoked once per call to onBackupResult or onRestoreResult, with the BackupState that
     * describes the outcome.
     */
    public final Function1 callback;

    /**
     * Null until initWithHelper runs; continueBackup and uploadBackup dereference it without a
     * check, so calling them first throws NullPointerException.
     */
    public DriveHelper helper;

    public static final Integer[] keepCounts = new Integer[]{3, 5, 10, 25, 50};

    public BackupManager(Context context, Function1 callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void initWithHelper(DriveHelper dr) {
        helper = dr;

        // check whether the backup folder exists
        TaskCompletionSource<String> taskCompletionSource = new TaskCompletionSource<>();
        // DriveHelper creates this executor single-threaded, so this task and all later Drive
        // tasks run one at a time, in the order they are submitted.
        dr.executor.execute(new DispatchRunnable(13, taskCompletionSource, dr));

        // The listeners fire once the runnable completes the source: success goes through
        // BackupStepCallback step 0, and failure goes through FailureListener step 0.
        taskCompletionSource.getTask().addOnSuccessListener(new SuccessListener(0, new BackupStepCallback(this,0))).addOnFailureListener(new FailureListener(this, 0));
    }

    /**
     * The encrypted file's size is read before the file is deleted, because File.length returns 0
     * for a missing file. Both temporary files are removed whether the backup succeeded or failed.
     */
    public final void onBackupResult(Throwable throwable) {
        File file = new File(context.getFilesDir(), "pelledor_encrypted");
        // Converts bytes to megabytes as a float, for example 5,242,880 / 1024 / 1024 = 5.0, which
        // i0 then turns into the int that is reported.
        int megaBytes = dc.g_2.i0((float) file.length() / 1024 / 1024);
        file.delete();

        new File(context.getFilesDir(), "pelledor_decrypted").delete();

        BackupState outcome;
        if(throwable == null) {
            LocalDateTime now = LocalDateTime.now();
            // The success time is the current wall-clock time in the device's default zone,
            // converted to epoch milliseconds.
            long epochMillis = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            outcome = new BackupSucceeded(epochMillis, megaBytes);
        } else {
            outcome = new BackupFailed(throwable);
        }
        callback.invoke(outcome);
    }

    /**
     * Does the same cleanup as onBackupResult. The size reported is that of pelledor_encrypted,
     * not of the restored database, and no timestamp is recorded.
     */
    public final void onRestoreResult(Throwable throwable) {
        File file = new File(context.getFilesDir(), "pelledor_encrypted");
        int megaBytes = dc.g_2.i0((float) file.length() / 1024 / 1024);
        file.delete();

        new File(context.getFilesDir(), "pelledor_decrypted").delete();

        BackupState outcome;
        if(throwable == null) {
            outcome = new RestoreSucceeded(megaBytes);
        } else {
            outcome = new RestoreFailed(throwable);
        }
        callback.invoke(outcome);
    }

    public static final void continueBackup(BackupManager bm) {
        TaskCompletionSource<String> backupFolderTCS = new TaskCompletionSource<>();
        // Action 1 searches for a folder named ExpenseTagBackups and resolves with its id, or with
        // null when no such folder exists.
        DriveTask backupFolderTask = new DriveTask(backupFolderTCS, bm.helper, "ExpenseTagBackups", 1);
        bm.helper.executor.execute(backupFolderTask);

        Task<String> backupFolderTask2 = backupFolderTCS.getTask();
        // The outcome goes to the step-3 listeners; on success they wrap BackupStepCallback step
        // 4.
        backupFolderTask2.addOnSuccessListener(new SuccessListener(3, new BackupStepCallback(bm, 4))).addOnFailureListener(new FailureListener(bm, 3));
    }

    /**
     * ENCRYPT_MODE encrypts the live database into pelledor_encrypted, and any other mode decrypts
     * pelledor_encrypted into pelledor_decrypted. With CBC and PKCS5 padding, the ciphertext is
     * always padded up to the next 16-byte block: 100 bytes become 112, and an exact 96 bytes also
     * become 112.
     */
    public static final void initCipher(BackupManager bm, int mode) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        byte[] keyBytes = "REPLACE_ME_KEY16".getBytes(td.a_2.a);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes,"AES");
        byte[] ivBytes = new byte[16];
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(mode, secretKeySpec, ivParameterSpec);

        InputStream inputStream;
        OutputStream outputStream;

        // prepare streams
        if(mode == Cipher.ENCRYPT_MODE) {
            inputStream = bm.openInputFile("pelledor");
            outputStream = bm.openOutputFile("pelledor_encrypted");
            // Bytes are encrypted as they are written, but the final padded block is only emitted
            // when this stream is closed.
            outputStream = new CipherOutputStream(outputStream, cipher);

        } else {
            inputStream = bm.openInputFile("pelledor_encrypted");
            // Decryption happens as bytes are read, so the same copy loop below serves both
            // directions.
            inputStream = new CipherInputStream(inputStream, cipher);

            outputStream = bm.openOutputFile("pelledor_decrypted");
        }

        // write to streams
        try {
            byte[] writeBuffer = new byte[8192];
            int read = inputStream.read(writeBuffer);
            // read returns -1 at end of stream, which ends the loop; with an 8192-byte buffer it
            // does not return 0.
            while(read > 0) {
                outputStream.write(writeBuffer, 0, read);
                read = inputStream.read(writeBuffer);
            }
        } finally {
            // The nested finally closes the output even if closing the input throws. Closing the
            // output is what writes the cipher's last block, so without it the file would be
            // truncated.
            try {
                inputStream.close();
            } finally {
                outputStream.close();
            }
        }
    }

    /**
     * The database is read from the app's database directory, and the two temporary files from its
     * private files directory; any other name throws IllegalArgumentException.
     */
    public final FileInputStream openInputFile(String fileName) throws FileNotFoundException {
        switch (fileName.hashCode()) {
            case 264617591: // "pelledor".hashCode()
                // The equals check guards against a different string that has the same hash code.
                if (fileName.equals("pelledor")) {
                    return new FileInputStream(context.getDatabasePath("pelledor"));
                }
                break;
            case -1665038556: // "pelledor_decrypted".hashCode()
                if (fileName.equals("pelledor_decrypted")) {
                    return context.openFileInput("pelledor_decrypted");
                }
                break;
            case -672101892: // "pelledor_encrypted".hashCode()
                if (fileName.equals("pelledor_encrypted")) {
                    return context.openFileInput("pelledor_encrypted");
                }
                break;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Same name mapping as openInputFile, but for writing. Opening a stream truncates any existing
     * file, so opening pelledor replaces the contents of the live database file.
     */
    public final FileOutputStream openOutputFile(String fileName) {
        try {
            switch (fileName.hashCode()) {
                case 264617591: // "pelledor".hashCode()
                    if (fileName.equals("pelledor")) {
                        return new FileOutputStream(context.getDatabasePath("pelledor"));
                    }
                    break;
                case -1665038556: // "pelledor_decrypted".hashCode()
                    if (fileName.equals("pelledor_decrypted")) {
                        return context.openFileOutput("pelledor_decrypted", Context.MODE_PRIVATE);
                    }
                    break;
                case -672101892: // "pelledor_encrypted".hashCode()
                    if (fileName.equals("pelledor_encrypted")) {
                        return context.openFileOutput("pelledor_encrypted", Context.MODE_PRIVATE);
                    }
                    break;
            }
            throw new IllegalArgumentException();
        } catch (Throwable throwable) {
            // A checked FileNotFoundException escapes unchanged through sneakyThrow, even though
            // this method declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns true only if SQLite's integrity check passes on pelledor_decrypted and each of the
     * first 18 names in AppDatabase.tableNames appears in sqlite_master.
     */
    public static final boolean isDatabaseValid(BackupManager bm) {
        String databasePath = new File(bm.context.getFilesDir(), "pelledor_decrypted").getPath();

        SQLiteDatabase database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
        if(!database.isDatabaseIntegrityOk()) {
            // Closing the database before the early return keeps it from staying open after a
            // failed check.
            database.close();
            return false;
        }

        ArrayList tables = new ArrayList();
        // sqlite_master also lists indexes, views and triggers, and their names are collected too;
        // only whether the expected names are present matters.
        Cursor cursor = database.rawQuery("SELECT * FROM sqlite_master",null);
        if(cursor.moveToFirst()) {
            do {
                Integer columnIndex = cursor.getColumnIndex("name");
                // getColumnIndex returns -1 for a missing column, and such rows are skipped
                // instead of read.
                if(!(columnIndex >= 0)) {
                    columnIndex = null;
                }

                if(columnIndex != null) {
                    tables.add(cursor.getString(columnIndex));
                }
            } while(cursor.moveToNext());
        }
        cursor.close();
        database.close();

        // confirm correct tables exist
        String[] tableNames = AppDatabase.tableNames;
        // Reads exactly 18 entries, so tableNames must hold at least 18 names.
        for (int i = 0; i < 18; i++) {
            if(!tables.contains(tableNames[i])) return false;
        }
        return true;
    }

    public static final void uploadBackup(BackupManager bm, String folderId, File file) {
        String name;
        // Pattern MMMd in English turns March 5 into Mar5, so the name becomes
        // ExpenseTagUntilMar5. There is no year, so uploads made on the same date share a name.
        String now = LocalDate.now().format(DateTimeFormatter.ofPattern("MMMd", Locale.ENGLISH));
        name = "ExpenseTagUntil".concat(now);

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        // Runs on the same single-thread executor as the other Drive steps, and its outcome
        // reaches the step-5 listeners.
        UploadTask backupFolderTask = new UploadTask(taskCompletionSource, name, folderId, file, bm.helper, 1);
        bm.helper.executor.execute(backupFolderTask);

        Task<String> backupFolderTask2 = taskCompletionSource.getTask();
        backupFolderTask2.addOnSuccessListener(new SuccessListener(5, new BackupStepCallback(bm, 5))).addOnFailureListener(new FailureListener(bm, 5));
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only exists so callers can write throw sneakyThrow(t); this
        // method never returns normally.
        throw (T) thrown;
    }
}
