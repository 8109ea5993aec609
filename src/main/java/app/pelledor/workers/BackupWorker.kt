/*
 * Uploads a backup to Google Drive as WorkManager background work, for the last signed-in Google
 * account. doWork wraps uploadBackup and turns any thrown error into a report and a failure.
 * uploadBackup builds a Drive client with the drive.file scope, hands it to BackupManager, and
 * suspends until its callback gives the outcome.
 */
package app.pelledor.workers

import android.accounts.Account
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import app.backup.BackupManager
import app.backup.BackupSucceeded
import app.backup.DriveHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import pro.pelledor.R
import reporting.ErrorReporter
import kotlin.coroutines.resume

class BackupWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        return try {
            uploadBackup()
        } catch (e: Throwable) {
            // Catching Throwable means errors in setup or upload end as a reported failure, never
            // a retry.
            ErrorReporter.getInstance().report(e)
            Result.Failure()
        }
    }

    private suspend fun uploadBackup(): Result {
        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(applicationContext)
        // With no signed-in account there is no Drive to write to, so the work fails without
        // retrying.
        if (account == null) return Result.Failure()
        val credential = GoogleAccountCredential.usingOAuth2(
            applicationContext, listOf(DriveScopes.DRIVE_FILE)
        )
        // A null email leaves the credential with no selected account.
        credential.selectedAccount = account.email?.let { Account(it, "com.google") }
        val driveService = Drive.Builder(
            NetHttpTransport(), GsonFactory(), credential
        )
            .setRootUrl(DriveHelper.rootUrl())
            .setApplicationName(applicationContext.getString(R.string.app_name))
            .build()
        val repository = DriveHelper(driveService)
        // Resumes when BackupManager calls back: BackupSucceeded yields success, any other outcome
        // asks WorkManager to retry.
        return suspendCancellableCoroutine { continuation ->
            BackupManager(applicationContext) { success ->
                continuation.resume(if (success is BackupSucceeded) Result.Success() else Result.Retry())
            }.initWithHelper(repository)
        }
    }
}
