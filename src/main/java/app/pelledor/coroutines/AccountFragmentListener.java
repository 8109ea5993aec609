/*
 * Handles activity results for the account screen and applies window insets to its views, with
 * callbackId fixed at construction deciding which branch onActivityResult runs. The sign-in branch
 * rebuilds a sign-in result from the returned intent, turns it into a Task, stores the account on
 * the fragment, signs in to Firebase with the account's ID token and refreshes the account UI, or
 * shows a retry snackbar on failure. The two file branches need an OK result carrying a URI: one
 * shows a progress dialog and starts a LocalBackupJob on the IO dispatcher, the other asks for
 * confirmation before restoring. All branches read and write state owned by the fragment, such as
 * its account, auth and binding.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannedString;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.pelledor.ui.fragments.AccountFragment;

import databinding.FragmentAccountBinding;
import credentials.GoogleCredential;
import crash.CrashReporter;
import app.dialog2.ConfirmationDialog;
import app.dialog2.WaitingDialog;
import dispatch.AppDispatchers;
import androidx.core.graphics.Insets;
import helpers.Factories;
import lambdas.DialogAction;
import listeners.SignInCompleteListener;
import logging.Logger;
import signin.SignInHelper;
import signinresult.SignInResult;
import support.Checks;
import support.Coroutines;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import pro.pelledor.R;

// Activity result callbacks of AccountFragment, selected by callbackId:
// 0 Google sign-in, 1 Drive permissions, 2 local backup target, otherwise local restore source.
public final class AccountFragmentListener implements ActivityResultCallback, OnApplyWindowInsetsListener
{
    public final int callbackId;
    /**
     * Fragment whose fields and views every branch reads or changes; it is also the source of the
     * binding that the insets handler pads.
     */
    public final AccountFragment accountFragment;

    public AccountFragmentListener(AccountFragment accountFragment, int i10) {
        this.callbackId = i10;
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onActivityResult(Object obj)
    {
        int callbackIdLocal = callbackId;
        AccountFragment fragment = this.accountFragment;
        switch (callbackIdLocal) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                int zeroCode = AccountFragment.ZERO_CODE;
                Checks.checkParameter(fragment, "this$0");
                Intent data = result.getData();
                Logger logger = SignInHelper.LOGGER;
                Status internalError = Status.RESULT_INTERNAL_ERROR;
                SignInResult signInResult;
                // With no result intent there is nothing to read, so the result is treated as an
                // internal error.
                if (data == null) {
                    signInResult = new SignInResult(null, internalError);
                } else {
                    Status extraStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount extraAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                    // An account extra wins on its own: if it is present the result is a success
                    // whatever status extra came with it. If it is absent, the status extra is
                    // used, and the internal error is used when that is also missing.
                    if (extraAccount == null) {
                        Status status = extraStatus != null ? extraStatus : internalError;
                        signInResult = new SignInResult(null, status);
                    } else {
                        Status success = Status.RESULT_SUCCESS;
                        signInResult = new SignInResult(extraAccount, success);
                    }
                }
                Status resultStatus = signInResult.status;
                GoogleSignInAccount signedIn;
                Task<GoogleSignInAccount> task;
                // The Task succeeds only when the status is a success and an account is present.
                // Every other case becomes a failed Task holding an exception built from the
                // status, which getResult below can rethrow.
                if (resultStatus.isSuccess() && (signedIn = signInResult.account) != null) {
                    task = Tasks.forResult(signedIn);
                } else {
                    task = Tasks.forException(Factories.exceptionFromStatus(resultStatus));
                }
                Checks.checkExpression(task, "getSignedInAccountFromIntent(it.data)");
                try {
                    // Tasks.getResult(Class) rethrows the Task's failure when it is an
                    // ApiException, which sends every failed sign-in into the catch block below.
                    fragment.setSignedInAccount((GoogleSignInAccount) task.getResult(ApiException.class));
                    GoogleSignInAccount account = fragment.account;
                    String idToken;
                    if (account != null) {
                        idToken = account.getIdToken();
                    } else {
                        idToken = null;
                    }
                    Checks.checkNotNull(idToken);
                    // The Firebase credential is built from the ID token alone; the second
                    // argument is passed as null.
                    GoogleCredential credential = new GoogleCredential(idToken, null);
                    FirebaseAuth firebaseAuth = fragment.auth;
                    // auth must be set on the fragment before this result arrives; if it is not,
                    // the call throws instead of signing in.
                    if (firebaseAuth == null) {
                        Checks.throwUninitialized("firebaseAuth");
                        throw null;
                    }
                    // The Firebase sign-in runs asynchronously and its outcome goes to
                    // SignInCompleteListener. updateAccountUi therefore runs straight away, from
                    // the stored Google account, without waiting for Firebase.
                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new SignInCompleteListener());
                    fragment.updateAccountUi();
                } catch (ApiException e) {
                    // 12501: sign-in cancelled by the user, 7: network error
                    if (e.getStatusCode() != 12501) {
                        // Worked cases: code 7 shows the connection message and records nothing;
                        // any other code except 12501 shows the generic failure message and is
                        // sent to the crash reporter; 12501 shows and records nothing.
                        fragment.showRetrySnackbar(e.getStatusCode() == 7 ? R.string.check_your_connection : R.string.sign_in_failed,
                                new AccountActions(fragment, 4));
                        if (e.getStatusCode() != 7) {
                            CrashReporter.getInstance().record(e);
                        }
                    }
                }
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                int zeroCode = AccountFragment.ZERO_CODE;
                Checks.checkParameter(fragment, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled permission request passes silently.
                if (result.getResultCode() == -1) {
                    fragment.showSnackbar(R.string.drive_permissions_granted);
                }
                return;
            }
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                int zeroCode = AccountFragment.ZERO_CODE;
                Checks.checkParameter(fragment, "this$0");
                // The backup starts only for an OK result that carries an intent with a URI; if
                // any of these is missing, the result is ignored.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // The progress dialog is given its message and shown before the job is
                            // launched, so it is already visible while the backup works on the
                            // URI.
                            WaitingDialog dialog = fragment.getProgressDialog();
                            String message = fragment.getString(R.string.backup_in_progress);
                            Checks.checkExpression(message, "getString(R.string.backup_in_progress)");
                            dialog.setMessage(message);
                            WaitingDialog.showDialog(dialog);
                            // LocalBackupJob receives the fragment and the chosen URI and runs on
                            // the IO dispatcher, off the main thread.
                            Coroutines.launch(Factories.scopeOf(AppDispatchers.IO), null, 0, new LocalBackupJob(fragment, uri, null), 3);
                        }
                    }
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                int zeroCode = AccountFragment.ZERO_CODE;
                Checks.checkParameter(fragment, "this$0");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // Restoring does not start here. The URI is captured in restoreAction,
                            // which the confirmation dialog runs only if the user picks the
                            // restore option.
                            Context context = fragment.requireContext();
                            String title = fragment.getString(R.string.restore_backup);
                            Checks.checkExpression(title, "getString(R.string.restore_backup)");
                            String confirmation = fragment.getString(R.string.local_restore_confirmation);
                            Checks.checkExpression(confirmation, "getString(R.string.local_restore_confirmation)");
                            SpannedString message = SpannedString.valueOf(confirmation);
                            String option1 = fragment.getString(R.string.restore);
                            Checks.checkExpression(option1, "getString(R.string.restore)");
                            DialogAction restoreAction = new DialogAction(3, fragment, uri);
                            // Show the confirmation dialog; confirming restores from the selected file
                            new ConfirmationDialog(context, title, message, option1, null, false, null, restoreAction, 112).show();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int zeroCode = AccountFragment.ZERO_CODE;
        AccountFragment accountFragment2 = accountFragment;
        // Insets are split between two views: the horizontal system bar insets pad this view, and
        // the top inset pads the app bar.
        Checks.checkParameter(accountFragment2, "this$0");
        Checks.checkParameter(view, "view");
        // 7 selects the system bars
        Insets systemBars = windowInsetsCompat.getInsets(7);
        Checks.checkExpression(systemBars, "windowInsets.getInsets(systemBars())");
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        // Only left and right are replaced; the view's current top and bottom padding are read
        // back and kept.
        view.setPadding(systemBars.left, paddingTop, systemBars.right, paddingBottom);
        FragmentAccountBinding binding = accountFragment2.binding;
        // binding must still be set when insets are dispatched; if it is not, the call throws.
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        View appBarLayout = binding.appBarLayout;
        Checks.checkExpression(appBarLayout, "binding.appBarLayout");
        int paddingLeft = appBarLayout.getPaddingLeft();
        int paddingRight = appBarLayout.getPaddingRight();
        int appBarPaddingBottom = appBarLayout.getPaddingBottom();
        // The app bar takes the status bar height as its top padding and keeps its other padding.
        appBarLayout.setPadding(paddingLeft, systemBars.top, paddingRight, appBarPaddingBottom);
        // Returning CONSUMED stops these insets from being passed on to child views, so no child
        // pads for the system bars again.
        return WindowInsetsCompat.CONSUMED;
    }
}
