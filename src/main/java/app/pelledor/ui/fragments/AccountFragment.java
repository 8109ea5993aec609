/*
 * Shows and runs the account and backup screen: it reads the Google account saved from the last
 * sign-in, builds a Drive client for it, and fills the views with the name, e-mail, picture,
 * auto-backup settings and the last backup times. The fields account and driveService are always
 * set together by setSignedInAccount, and startBackup and showBackupsSheet need both before they
 * do anything. Local backup and restore copy the app's database file through AES into and out of
 * two files in the app's files directory, and isBackupDatabaseValid checks a decrypted copy before
 * it is used. binding is set only in onCreateView, so every method that reads it must run while
 * the view exists.
 */
package app.pelledor.ui.fragments;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.pelledor.MainActivity;
import app.pelledor.data.AppDatabase;
import app.pelledor.viewmodels.MainViewModel;

import com.google.android.material.snackbar.Snackbar;

import app.backup.BackupManager;
import app.backup.DriveHelper;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;
import coil.transform.CircleCropTransformation;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.sheets.ActionClickListener;
import sheets.FactoryProducer;
import sheets.OwnerProducer;
import sheets.StoreProducer;
import app.pelledor.coroutines.AccountActions;
import app.pelledor.coroutines.AccountFragmentClickListener;
import app.pelledor.coroutines.AccountFragmentListener;
import app.pelledor.coroutines.AccountFragmentLoadCoroutine;
import app.pelledor.coroutines.AccountLocalBackupCoroutine;
import app.pelledor.coroutines.AccountRestoreCoroutine;
import app.pelledor.coroutines.CheckedChangeListener;
import app.pelledor.coroutines.AccountLoadContinuation;
import app.pelledor.coroutines.HiltBaseFragment;
import app.pelledor.coroutines.MaxBackupFilesListener;

import databinding.FragmentAccountBinding;

import dc.d0_2;
import dc.g_2;

import app.dialog2.WaitingDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.internal.Storage;


import app.util.n0_2;
import app.util.z_2;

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
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import k0.o0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import listeners.SnackbarActionListener;

import work.c0_2;
import md.u_2;


/**
 * Most helpers are static and take the fragment as a parameter; they read and write its public
 * fields directly, so those fields act as state shared between them, the listeners and the
 * coroutines.
 */
public final class AccountFragment extends HiltBaseFragment {

    public static final int ZERO_CODE = 0;

    /**
     * Assigned only in onCreateView; every reader throws an exception when it is still null, so UI
     * methods must not be called before the view is created or after it is gone.
     */
    public FragmentAccountBinding binding;

    public FirebaseAuth auth;
    public GoogleSignInClient signInClient;
    public GoogleAccountCredential credential;
    /**
     * Non-null only when setSignedInAccount had both a credential and a non-null account;
     * startBackup and showBackupsSheet show a snackbar instead of working when it is null.
     */
    public DriveHelper driveService;
    public GoogleSignInAccount account;

    /**
     * Loaded from the auto_backup preference in onViewCreated; updateFrequencyText turns it into
     * the text of the frequency row.
     */
    public Integer backupFrequency;

    public final ViewModelLazy viewModelLazy;

    public final ActivityResultLauncher signInLauncher;

    /**
     * Resolved on first getValue, through getProgressDialog; startBackup is the first caller in
     * this class.
     */
    public final zc.l_2 progressDialogLazy;

    public final zc.l_2 lazyStateHolder;

    public final ActivityResultLauncher authLauncher;
    public final ActivityResultLauncher createBackupLauncher;
    public final ActivityResultLauncher openBackupLauncher;

    public AccountFragment() {
        super(0);
        final OwnerProducer ownerProducer = new OwnerProducer(this, 4);
        final zc.l_2 ownerLazy = new zc.l_2(ownerProducer);
        final StoreProducer storeProducer = new StoreProducer(ownerLazy, 4);
        // The store producer and the factory producer share one ownerLazy, so both resolve the
        // MainViewModel against the same owner; getViewModel casts whatever this lazy returns.
        viewModelLazy = rd.l_2.T(this, u_2.a(MainViewModel.class), storeProducer,
                new FactoryProducer(this, ownerLazy, 4));

        // Four launchers are set up here, each from its own StartActivityForResult contract and an
        // AccountFragmentListener with its own integer (0 sign-in, 1 auth, 2 create backup, 3 open
        // backup), so that their results reach separate handling.
        ActivityResultContracts.StartActivityForResult signInContract = new ActivityResultContracts.StartActivityForResult();
        signInLauncher = S(new AccountFragmentListener(this, 0), signInContract);

        progressDialogLazy = new zc.l_2(new AccountActions(this, 8));
        lazyStateHolder = new zc.l_2(new AccountActions(this, 3));

        ActivityResultContracts.StartActivityForResult authContract = new ActivityResultContracts.StartActivityForResult();
        authLauncher = S(new AccountFragmentListener(this, 1), authContract);
        ActivityResultContracts.StartActivityForResult createContract = new ActivityResultContracts.StartActivityForResult();
        createBackupLauncher = S(new AccountFragmentListener(this, 2), createContract);
        ActivityResultContracts.StartActivityForResult openContract = new ActivityResultContracts.StartActivityForResult();
        openBackupLauncher = S(new AccountFragmentListener(this, 3), openContract);
    }

    // Checks that the decrypted backup is an intact database holding every table of the app.
    public static final boolean isBackupDatabaseValid(AccountFragment fragment) {
        // Reads the file that transformFile writes in decrypt mode; flag 1 is
        // SQLiteDatabase.OPEN_READONLY, so the check itself never changes the file.
        String path = new File(fragment.V().getFilesDir(), "pelledor_decrypted").getPath();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, 1);
        // When the integrity check fails, the database is closed and false is returned without
        // listing any tables.
        if (database.isDatabaseIntegrityOk()) {
            ArrayList<String> tables = new ArrayList<>();
            // sqlite_master also lists indexes, views and triggers; every name goes into the list,
            // and extra names do no harm because only presence is tested below.
            Cursor cursor = database.rawQuery("SELECT * FROM sqlite_master", null);
            if (cursor.moveToFirst()) {
                do {
                    int nameIndex = cursor.getColumnIndex("name");
                    if (nameIndex >= 0) {
                        tables.add(cursor.getString(nameIndex));
                    }
                } while (cursor.moveToNext());
            }
            // Cursor and database are closed before the table check, so the early return inside
            // the loop leaves nothing open.
            cursor.close();
            database.close();
            String[] tableNames = AppDatabase.tableNames;
            // Exactly the first 18 entries of AppDatabase.tableNames must each appear; one missing
            // table makes the backup invalid even when its integrity is fine. tableNames must hold
            // at least 18 names.
            for (int i = 0; i < 18; i++) {
                if (!tables.contains(tableNames[i])) {
                    return false;
                }
            }
            return true;
        }
        database.close();
        return false;
    }

    // Mode 1 encrypts the database into the backup file, any other mode decrypts the backup file.
    public static final void transformFile(final AccountFragment fragment, final int opmode) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // CBC with PKCS5 padding always pads to the next multiple of 16 bytes, so the encrypted
        // file is larger than the database: a 20-byte input becomes 32 bytes, a 32-byte input
        // becomes 48.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        // AES accepts only 16, 24 or 32 key bytes, so a different string or charset that changes
        // the byte count makes cipher.init throw InvalidKeyException.
        byte[] keyBytes = "KEY_PLACEHOLDER_".getBytes(td.a_2.a);
        d0_2.j(keyBytes, "this as java.lang.String).getBytes(charset)");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        // Encryption and decryption build the same key and the same IV bytes here, which is what
        // lets mode 2 read back a file written in mode 1.
        byte[] ivBytes = new byte[16];

        IvParameterSpec specSpec = new IvParameterSpec(ivBytes);
        // opmode is passed as is to Cipher.init, where 1 is Cipher.ENCRYPT_MODE and 2 is
        // Cipher.DECRYPT_MODE.
        cipher.init(opmode, keySpec, specSpec);
        // Encrypting reads the live database file and writes ciphertext to pelledor_encrypted;
        // decrypting reads pelledor_encrypted through the cipher and writes plain bytes to
        // pelledor_decrypted, so in neither mode is the live database written.
        final InputStream inputStream = opmode == 1 ? fragment.openInputFile("pelledor")
                : new CipherInputStream(fragment.openInputFile("pelledor_encrypted"), cipher);
        OutputStream outputStream = opmode == 1
                ? new CipherOutputStream(fragment.openOutputFile("pelledor_encrypted"), cipher)
                : fragment.openOutputFile("pelledor_decrypted");

        d0_2.j(inputStream, "inputStream");
        d0_2.j(outputStream, "outputStream");
        // copyStream closes both streams, and closing a CipherOutputStream is what writes the last
        // padded block; the encrypted file is incomplete until this call returns.
        copyStream(inputStream, outputStream);
    }

    public static final void startBackup(final AccountFragment fragment) {
        // The account check comes first, so a signed-out user sees sign_in_required rather than
        // the generic error, since driveService is also null then.
        if (fragment.account == null) {
            fragment.showSnackbar(pro.pelledor.R.string.sign_in_required);
        } else {
            DriveHelper driveHelper = fragment.driveService;
            if (driveHelper != null) {
                WaitingDialog dialog = fragment.getProgressDialog();
                String message = fragment.s(pro.pelledor.R.string.backup_in_progress);
                d0_2.j(message, "getString(R.string.backup_in_progress)");
                dialog.setMessage(message);
                WaitingDialog.scheduleHide(dialog);
                // The local driveHelper is handed to AccountLoadContinuation, so a later change of
                // driveService does not change the helper this run uses.
                g_2.Z(n0_2.T(fragment), null, 0, new AccountLoadContinuation(fragment, driveHelper, null), 3);
            } else {
                fragment.showSnackbar(pro.pelledor.R.string.something_went_wrong);
            }
        }
    }

    public static final void launchCreateBackup(final AccountFragment fragment) {
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");

        LocalDate today = LocalDate.now();
        // MMMd in English gives the short month and day with no separator, so March 5 yields Mar5
        // and the suggested title ExpenseTagUntilMar5, with no year and no extension.
        String dateString = today.format(DateTimeFormatter.ofPattern("MMMd", Locale.ENGLISH));
        d0_2.j(dateString, "now().format(DateTimeFor\u2026Pattern(\"MMMd\", ENGLISH))");
        String backupName = "ExpenseTagUntil".concat(dateString);

        intent.putExtra("android.intent.extra.TITLE", backupName);
        // A Throwable from launch, such as ActivityNotFoundException when no app handles the
        // intent, is caught and passed to x8.b_2.n().a, so the screen keeps running.
        try {
            fragment.createBackupLauncher.launch(intent);
        } catch (Throwable th) {
            x8.b_2.n().a(th);
        }
    }

    public static final void launchOpenBackup(final AccountFragment fragment) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        try {
            fragment.openBackupLauncher.launch(intent);
        } catch (Throwable th) {
            x8.b_2.n().a(th);
        }
    }

    public static final void showBackupsSheet(AccountFragment fragment) {
        if (fragment.account == null) {
            fragment.showSnackbar(pro.pelledor.R.string.sign_in_required);
            return;
        }

        Unit unit;
        DriveHelper driveHelper = fragment.driveService;
        if (driveHelper != null) {
            // The Drive helper is stored in the shared view model's repository field before
            // navigating, so a destination using the same view model can reach it.
            fragment.getViewModel().repository = driveHelper;
            NavController navController = vd.a0_2.h(fragment);
            Bundle bundle = new Bundle();
            d0_2.k(navController, "<this>");
            NavDestination destination = navController.getCurrentDestination();

            // Navigation runs only while the current destination is accountFragment; a second tap
            // after the sheet is open would otherwise call an action the new destination does not
            // have, which NavController rejects with an exception.
            if (destination != null && destination.getId() == pro.pelledor.R.id.accountFragment) {
                navController.navigate(pro.pelledor.R.id.action_accountFragment_to_backupsBottomSheet, bundle);
            }

            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        // unit is null only when driveHelper was null, and that case becomes the
        // something_went_wrong snackbar.
        if (unit == null) {
            fragment.showSnackbar(pro.pelledor.R.string.something_went_wrong);
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1 at the end of the stream; read of a non-empty
     * buffer returns 0 only if no byte was read, which also stops the loop.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int bytesRead = input.read(buffer);
            while (bytesRead > 0) {
                output.write(buffer, 0, bytesRead);
                bytesRead = input.read(buffer);
            }
        } finally {
            // The nested finally closes the output even when closing the input throws; for a
            // cipher stream this close writes the final block.
            try {
                input.close();
            } finally {
                output.close();
            }
        }
    }

    // Bit 1 of mask drops driveTimestamp, bit 2 drops localTimestamp; a missing value is read from preferences.
    public static void updateLastBackupText(AccountFragment fragment, Long driveTimestamp, Long localTimestamp,
            int mask) {
        // onViewCreated passes mask 3 with two nulls, so both times come from preferences; a
        // caller can pass a fresh time for one side and mask off only the other.
        if ((mask & 1) != 0) {
            driveTimestamp = null;
        }
        if ((mask & 2) != 0) {
            localTimestamp = null;
        }
        StringBuilder sb = new StringBuilder();
        // A missing preference gives 0, which is shown below as never rather than as the epoch.
        long drive = driveTimestamp != null ? driveTimestamp
                : fragment.getViewModel().preferences.sharedPreferences.getLong("last_drive_backup", 0L);
        long local = localTimestamp != null ? localTimestamp
                : fragment.getViewModel().preferences.sharedPreferences.getLong("last_local_backup", 0L);

        String pattern = "MMMM d, HH:mm";

        String text;
        if (drive == 0L) {
            text = fragment.s(pro.pelledor.R.string.never);
        } else {
            // Epoch milliseconds are converted in the device's time zone; a time in the current
            // year shows the full month, day and time, and an older one the short month, day, year
            // and time.
            LocalDateTime ofInstant = LocalDateTime.ofInstant(Instant.ofEpochMilli(drive), ZoneId.systemDefault());
            d0_2.j(ofInstant, "ofInstant(Instant.ofEpoc\u2026, ZoneId.systemDefault())");
            text = ofInstant.format(DateTimeFormatter.ofPattern(
                    ofInstant.getYear() == LocalDate.now().getYear() ? "MMMM d, HH:mm" : "MMM d, yyyy, HH:mm",
                    Locale.ENGLISH));
            d0_2.j(text, "format(\n        DateTime\u2026  ENGLISH\n        )\n    )");
        }
        // From here on, drive and local are formatted the same way, each with its own year check.
        d0_2.j(text, "if (drive == 0L) getStri\u2026ateTime.toBackupDateShort");

        String text2;
        if (local == 0L) {
            text2 = fragment.s(pro.pelledor.R.string.never);
        } else {
            LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(local), ZoneId.systemDefault());
            d0_2.j(localDateTime, "ofInstant(Instant.ofEpoc\u2026, ZoneId.systemDefault())");
            text2 = localDateTime.format(DateTimeFormatter.ofPattern(
                    localDateTime.getYear() != LocalDate.now().getYear() ? "MMM d, yyyy, HH:mm" : pattern,
                    Locale.ENGLISH));
            d0_2.j(text2, "format(\n        DateTime\u2026  ENGLISH\n        )\n    )");
        }
        d0_2.j(text2, "if (local == 0L) getStri\u2026ateTime.toBackupDateShort");

        // Two lines result: the Drive label and its value, then the local label and its value,
        // each label followed by one space.
        StringBuilder textToShow = sb.append(fragment.s(pro.pelledor.R.string.last_drive_backup_was)).append(" ")
                .append(text).append('\n').append(fragment.s(pro.pelledor.R.string.last_local_backup_was))
                .append(" ").append(text2);
        FragmentAccountBinding binding = fragment.binding;
        // A null binding always ends in an exception, so this helper may be called only while the
        // view exists.
        if (binding == null) {
            d0_2.i0("binding");
            throw null;
        }

        binding.txtLastBackup.setText(textToShow);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = l();
        // When l() returns null, auth, signInClient and credential all stay null; launchSignIn
        // then returns null and no saved account is restored.
        if (activity != null) {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            d0_2.j(firebaseAuth, "getInstance(...)");
            auth = firebaseAuth;

            // The drive.file scope limits Drive access to files the app created or that the user
            // opened with it.
            Scope driveFileScope = new Scope("https://www.googleapis.com/auth/drive.file");
            String clientId = s(pro.pelledor.R.string.default_web_client_id);
            c0_2.u(clientId);

            // The default sign-in with the e-mail, an ID token for the web client and Drive's
            // per-file scope
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail().requestIdToken(clientId).requestScopes(driveFileScope).build();

            this.signInClient = GoogleSignIn.getClient(activity, options);

            // The Drive credential asks for the same drive.file scope as the sign-in request, so
            // both cover the same files.
            this.credential = GoogleAccountCredential.usingOAuth2(activity,
                    (Collection) z_2.N("https://www.googleapis.com/auth/drive.file"));

            GoogleSignInAccount lastAccount;
            // The account from the last sign-in is restored on every creation, which also rebuilds
            // the Drive client without a new sign-in; when none is saved, account and driveService
            // stay null.
            lastAccount = Storage.getInstance(activity).getSavedDefaultGoogleSignInAccount();
            setSignedInAccount(lastAccount);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d0_2.k(inflater, "inflater");
        View view = inflater.inflate(pro.pelledor.R.layout.fragment_account, container, false);

        // missingId is updated before each lookup, so when a lookup returns null the break leaves
        // it naming the absent view for the exception below.
        int missingId;
        bindViews: {
            missingId = pro.pelledor.R.id.app_bar_layout;
            final AppBarLayout appBarLayout = (AppBarLayout) d0_2.v(view, pro.pelledor.R.id.app_bar_layout);
            if (appBarLayout == null) break bindViews;
            missingId = pro.pelledor.R.id.cl_account;
            final ConstraintLayout clAccount = (ConstraintLayout) d0_2.v(view, pro.pelledor.R.id.cl_account);
            if (clAccount == null) break bindViews;
            missingId = pro.pelledor.R.id.cl_auto_backup;
            final ConstraintLayout clAutoBackup = (ConstraintLayout) d0_2.v(view, pro.pelledor.R.id.cl_auto_backup);
            if (clAutoBackup == null) break bindViews;
            missingId = pro.pelledor.R.id.cl_backup;
            final ConstraintLayout clBackup = (ConstraintLayout) d0_2.v(view, pro.pelledor.R.id.cl_backup);
            if (clBackup == null) break bindViews;
            missingId = pro.pelledor.R.id.cl_max_files;
            final ConstraintLayout clMaxFiles = (ConstraintLayout) d0_2.v(view, pro.pelledor.R.id.cl_max_files);
            if (clMaxFiles == null) break bindViews;
            missingId = pro.pelledor.R.id.cl_wifi_only;
            final ConstraintLayout clWifiOnly = (ConstraintLayout) d0_2.v(view, pro.pelledor.R.id.cl_wifi_only);
            if (clWifiOnly == null) break bindViews;
            // The inflated root itself is the CoordinatorLayout, passed to the binding both as
            // root and again after clWifiOnly.
            final CoordinatorLayout coordinatorRoot = (CoordinatorLayout) view;
            missingId = pro.pelledor.R.id.frame_auto_backup_value;
            final FrameLayout frameAutoBackupValue = (FrameLayout) d0_2.v(view,
                    pro.pelledor.R.id.frame_auto_backup_value);
            if (frameAutoBackupValue == null) break bindViews;
            missingId = pro.pelledor.R.id.img_profile;
            final ImageView imgProfile = (ImageView) d0_2.v(view, pro.pelledor.R.id.img_profile);
            if (imgProfile == null) break bindViews;
            missingId = pro.pelledor.R.id.img_sign_out;
            final ImageView imgSignOut = (ImageView) d0_2.v(view, pro.pelledor.R.id.img_sign_out);
            if (imgSignOut == null) break bindViews;
            missingId = pro.pelledor.R.id.ll_last_backup;
            final LinearLayout llLastBackup = (LinearLayout) d0_2.v(view, pro.pelledor.R.id.ll_last_backup);
            if (llLastBackup == null) break bindViews;
            missingId = pro.pelledor.R.id.ll_name;
            final LinearLayout llName = (LinearLayout) d0_2.v(view, pro.pelledor.R.id.ll_name);
            if (llName == null) break bindViews;
            missingId = pro.pelledor.R.id.nested_scroll_view;
            final NestedScrollView nestedScrollView = (NestedScrollView) d0_2.v(view,
                    pro.pelledor.R.id.nested_scroll_view);
            if (nestedScrollView == null) break bindViews;
            missingId = pro.pelledor.R.id.slider_max_files;
            final Slider sliderMaxFiles = (Slider) d0_2.v(view, pro.pelledor.R.id.slider_max_files);
            if (sliderMaxFiles == null) break bindViews;
            missingId = pro.pelledor.R.id.switch_wifi_only;
            final MaterialSwitch switchWifiOnly = (MaterialSwitch) d0_2.v(view, pro.pelledor.R.id.switch_wifi_only);
            if (switchWifiOnly == null) break bindViews;
            missingId = pro.pelledor.R.id.toolbar;
            final MaterialToolbar toolbar = (MaterialToolbar) d0_2.v(view, pro.pelledor.R.id.toolbar);
            if (toolbar == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_auto_backup;
            final TextView txtAutoBackup = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_auto_backup);
            if (txtAutoBackup == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_auto_backup_desc;
            final TextView txtAutoBackupDesc = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_auto_backup_desc);
            if (txtAutoBackupDesc == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_auto_backup_unavailable;
            final TextView txtAutoBackupUnavailable = (TextView) d0_2.v(view,
                    pro.pelledor.R.id.txt_auto_backup_unavailable);
            if (txtAutoBackupUnavailable == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_auto_backup_value;
            final TextView txtAutoBackupValue = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_auto_backup_value);
            if (txtAutoBackupValue == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_backup;
            final TextView txtBackup = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_backup);
            if (txtBackup == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_email;
            final TextView txtEmail = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_email);
            if (txtEmail == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_last_backup;
            final TextView txtLastBackup = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_last_backup);
            if (txtLastBackup == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_max_files;
            final TextView txtMaxFiles = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_max_files);
            if (txtMaxFiles == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_max_files_desc;
            final TextView txtMaxFilesDesc = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_max_files_desc);
            if (txtMaxFilesDesc == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_max_files_value;
            final TextView txtMaxFilesValue = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_max_files_value);
            if (txtMaxFilesValue == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_max_files_warning;
            final TextView txtMaxFilesWarning = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_max_files_warning);
            if (txtMaxFilesWarning == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_name;
            final TextView txtName = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_name);
            if (txtName == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_profile;
            final TextView txtProfile = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_profile);
            if (txtProfile == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_restore;
            final TextView txtRestore = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_restore);
            if (txtRestore == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_sign_in;
            final TextView txtSignIn = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_sign_in);
            if (txtSignIn == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_wifi_only;
            final TextView txtWifiOnly = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_wifi_only);
            if (txtWifiOnly == null) break bindViews;
            missingId = pro.pelledor.R.id.txt_wifi_only_desc;
            final TextView txtWifiOnlyDesc = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_wifi_only_desc);
            if (txtWifiOnlyDesc == null) break bindViews;
            missingId = pro.pelledor.R.id.view_divider;
            final View viewDivider = d0_2.v(view, pro.pelledor.R.id.view_divider);
            if (viewDivider == null) break bindViews;

            this.binding = new FragmentAccountBinding(coordinatorRoot, appBarLayout, clAccount, clAutoBackup, clBackup,
                    clWifiOnly, coordinatorRoot, frameAutoBackupValue, imgProfile, imgSignOut, sliderMaxFiles,
                    switchWifiOnly, toolbar, txtAutoBackupUnavailable, txtAutoBackupValue, txtBackup, txtEmail,
                    txtLastBackup, txtMaxFilesValue, txtMaxFilesWarning, txtName, txtProfile, txtRestore, txtSignIn,
                    viewDivider);
            AccountFragmentListener listener = new AccountFragmentListener(this, 4);
            o0_2.u(coordinatorRoot, listener);

            FragmentAccountBinding binding = this.binding;
            if (binding == null) {
                d0_2.i0("binding");
                throw null;
            }

            CoordinatorLayout root = binding.root;

            d0_2.j(root, "binding.root");
            return root;
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view the layout lacks.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = l();
        // Only a MainActivity host logs the screen view; any other host, or none, skips logging.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.logScreenView("AccountFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        d0_2.k(view, "view");
        FragmentAccountBinding binding = this.binding;
        if (binding == null) {
            d0_2.i0("binding");
            throw null;
        }

        // Runs first so that visibilities match the account restored in onCreate before any value
        // is shown.
        updateAccountUi();

        // The stored frequency must be in backupFrequency before updateFrequencyText reads it.
        this.backupFrequency = getViewModel().preferences.getInt(2, "auto_backup");
        updateFrequencyText();

        // With no stored value the switch starts off.
        boolean wifiOnly = getViewModel().preferences.sharedPreferences.getBoolean("auto_backup_wifi", false);

        MaterialSwitch switchWifiOnly = binding.switchWifiOnly;
        switchWifiOnly.setChecked(wifiOnly);

        // The listener is attached after setChecked, so restoring the saved value does not fire
        // it.
        CheckedChangeListener listener = new CheckedChangeListener(this, 0);
        switchWifiOnly.setOnCheckedChangeListener(listener);

        int maxFiles = getViewModel().preferences.getInt(2, "max_backup_files");
        Slider sliderMaxFiles = binding.sliderMaxFiles;
        sliderMaxFiles.setValue(maxFiles);
        Integer[] keepCounts = BackupManager.keepCounts;
        int index = maxFiles - 1;
        // Slider value v maps to keepCounts[v - 1] when v is 1 to 5; any other value falls back to
        // keepCounts[1]. A stored 3 shows keepCounts[2], a stored 0 or 7 shows keepCounts[1].
        // keepCounts must hold at least five entries.
        int keepCount = (index >= 0 && index <= 4 ? keepCounts[index] : keepCounts[1]).intValue();

        TextView txtMaxFilesValue = binding.txtMaxFilesValue;
        String str = String.valueOf(keepCount);
        txtMaxFilesValue.setText(str);

        // The warning uses the same keepCount as the value label, so both always agree on first
        // display.
        String string = t(pro.pelledor.R.string.max_backup_files_warning, keepCount);
        binding.txtMaxFilesWarning.setText(string);

        MaxBackupFilesListener listener2 = new MaxBackupFilesListener(this, binding);
        // Added after setValue, for the same reason as the switch listener: the restored value
        // does not trigger it.
        sliderMaxFiles.addOnChangeListener(listener2);

        // Mask 3 discards both arguments, so both times are read from preferences.
        updateLastBackupText(this, null, null, 3);

        FragmentAccountBinding binding3 = this.binding;
        if (binding3 == null) {
            d0_2.i0("binding");
            throw null;
        }

        // Each row gets an AccountFragmentClickListener with its own integer, 0 to 5; only the
        // Wi-Fi row gets an ActionClickListener built on the binding.
        AccountFragmentClickListener listener3 = new AccountFragmentClickListener(this, 0);
        binding3.toolbar.setNavigationOnClickListener(listener3);

        AccountFragmentClickListener listener4 = new AccountFragmentClickListener(this, 1);
        binding3.txtSignIn.setOnClickListener(listener4);

        AccountFragmentClickListener listener5 = new AccountFragmentClickListener(this, 2);
        binding3.imgSignOut.setOnClickListener(listener5);

        AccountFragmentClickListener listener6 = new AccountFragmentClickListener(this, 3);
        binding3.clAutoBackup.setOnClickListener(listener6);

        ActionClickListener listener7 = new ActionClickListener(binding3, 4);
        binding3.clWifiOnly.setOnClickListener(listener7);

        AccountFragmentClickListener listener8 = new AccountFragmentClickListener(this, 4);
        binding3.txtBackup.setOnClickListener(listener8);

        AccountFragmentClickListener listener9 = new AccountFragmentClickListener(this, 5);
        binding3.txtRestore.setOnClickListener(listener9);

        // AccountFragmentLoadCoroutine starts last, once every view has its value and listener.
        g_2.Z(n0_2.T(u()), null, 0, new AccountFragmentLoadCoroutine(this, null), 3);
    }

    /** openInputFile under the name the export coroutine calls. */
    public final FileInputStream fileInput(String fileName) throws FileNotFoundException {
        return openInputFile(fileName);
    }

    /**
     * Only three names are accepted: the two intermediate files are opened in the app's files
     * directory, and pelledor is the database file from getDatabasePath. Any other name, including
     * one with an equal hash, falls through to IllegalArgumentException.
     */
    public final FileInputStream openInputFile(String fileName) throws FileNotFoundException {
        switch (fileName.hashCode()) {
            case -672101892: // "pelledor_encrypted".hashCode()
                if (fileName.equals("pelledor_encrypted")) {
                    return V().openFileInput("pelledor_encrypted");
                }
                break;
            case -1665038556: // "pelledor_decrypted".hashCode()
                if (fileName.equals("pelledor_decrypted")) {
                    return V().openFileInput("pelledor_decrypted");
                }
                break;
            case 264617591: // "pelledor".hashCode()
                if (fileName.equals("pelledor")) {
                    return new FileInputStream(V().getDatabasePath("pelledor"));
                }
                break;
            default:
                break;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Mode 0 is MODE_PRIVATE, which truncates an existing file; FileOutputStream on the database
     * path also truncates, so opening pelledor overwrites the live database from its first byte.
     */
    public final FileOutputStream openOutputFile(String fileName) throws FileNotFoundException {
        switch (fileName.hashCode()) {
            case -672101892: // "pelledor_encrypted".hashCode()
                if (fileName.equals("pelledor_encrypted")) {
                    return V().openFileOutput("pelledor_encrypted", 0);
                }
                break;
            case -1665038556: // "pelledor_decrypted".hashCode()
                if (fileName.equals("pelledor_decrypted")) {
                    return V().openFileOutput("pelledor_decrypted", 0);
                }
                break;
            case 264617591: // "pelledor".hashCode()
                if (fileName.equals("pelledor")) {
                    return new FileOutputStream(V().getDatabasePath("pelledor"));
                }
                break;
            default:
                break;
        }
        throw new IllegalArgumentException();
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }

    public final WaitingDialog getProgressDialog() {
        return (WaitingDialog) progressDialogLazy.getValue();
    }

    public final Object backupDatabase(boolean flag, final Continuation continuation) {
        // Both intermediate files are deleted first, so leftovers from an earlier run cannot be
        // read back; the result of delete is ignored, so an absent file is not an error.
        new File(this.V().getFilesDir(), "pelledor_encrypted").delete();
        new File(this.V().getFilesDir(), "pelledor_decrypted").delete();

        AccountLocalBackupCoroutine coroutine = new AccountLocalBackupCoroutine(this, flag, null);
        // When the g_2.t0 call returns COROUTINE_SUSPENDED the marker is passed up so the caller
        // suspends too; any other result means the work already finished and Unit is returned.
        Object result = g_2.t0(continuation, ae.r_2.a, coroutine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    public final Object restoreDatabase(boolean initial, Continuation continuation) {
        // Same cleanup and suspension handling as backupDatabase, but running
        // AccountRestoreCoroutine with the initial flag.
        new File(this.V().getFilesDir(), "pelledor_encrypted").delete();
        new File(this.V().getFilesDir(), "pelledor_decrypted").delete();

        AccountRestoreCoroutine coroutine = new AccountRestoreCoroutine(this, initial, null);
        Object result = g_2.t0(continuation, ae.r_2.a, coroutine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    public final Unit launchSignIn() {
        Unit result = null;
        GoogleSignInClient client = this.signInClient;
        // Returns null when onCreate built no client, so a caller can tell that no sign-in screen
        // was opened.
        if (client != null) {
            this.signInLauncher.launch(client.getSignInIntent());
            result = Unit.INSTANCE;
        }
        return result;
    }

    public final void setSignedInAccount(final GoogleSignInAccount signedIn) {
        this.account = signedIn;

        DriveHelper driveHelper = null;

        GoogleAccountCredential selectedCredential = this.credential;
        // A null account or a missing credential leaves driveService null, while account is still
        // updated; this is how sign-out clears the Drive client.
        if (selectedCredential != null && signedIn != null) {
            String email = signedIn.getEmail();
            // Account type com.google is used; an account with no e-mail clears the selection but
            // still gets a Drive client.
            selectedCredential.setSelectedAccount(email != null ? new Account(email, "com.google") : null);

            NetHttpTransport netHttpTransport = new NetHttpTransport();
            GsonFactory gsonFactory = new GsonFactory();
            GoogleAccountCredential credential = this.credential;
            // The client uses the root URL from DriveHelper.rootUrl and the app_name string as
            // application name.
            Drive drive = new Drive.Builder(netHttpTransport, gsonFactory, credential)
                    .setRootUrl(DriveHelper.rootUrl()).setApplicationName(s(pro.pelledor.R.string.app_name)).build();

            d0_2.j(drive, "Builder(NetHttpTransport\u2026string.app_name)).build()");
            driveHelper = new DriveHelper(drive);
        }

        this.driveService = driveHelper;
    }

    public final void showRetrySnackbar(int messageRes, AccountActions retryAction) {
        FragmentAccountBinding binding = this.binding;
        if (binding == null) {
            d0_2.i0("binding");
            throw null;
        }

        CoordinatorLayout view = binding.root;
        d0_2.j(view, "binding.root");
        String string = s(messageRes);
        d0_2.j(string, "getString(resId)");
        binding = this.binding;
        if (binding == null) {
            d0_2.i0("binding");
            throw null;
        }

        // The snackbar is anchored to clBackup so it appears next to the backup row, not at the
        // bottom edge.
        ConstraintLayout anchorView = binding.clBackup;
        d0_2.j(anchorView, "binding.clBackup");
        String retryText = s(pro.pelledor.R.string.RETRY);

        d0_2.j(retryText, "getString(R.string.RETRY)");
        Snackbar snackbar = d0_2.B(-1, view, anchorView, string);
        // retryAction is wrapped in a SnackbarActionListener and attached as the RETRY action.
        snackbar.setAction(retryText, new SnackbarActionListener(retryAction, 3));
        snackbar.show();
    }

    public final void showSnackbar(int messageRes) {
        FragmentAccountBinding binding = this.binding;
        if (binding == null) {
            d0_2.i0("binding");
            throw null;
        }

        CoordinatorLayout view = binding.root;
        d0_2.j(view, "binding.root");
        String string = s(messageRes);
        d0_2.j(string, "getString(resId)");
        binding = this.binding;
        if (binding == null) {
            d0_2.i0("binding");
            throw null;
        }

        // Same root, message lookup and clBackup anchor as showRetrySnackbar, without an action.
        d0_2.f0(view, string, binding.clBackup, 4);
    }

    public final void updateFrequencyText() {
        FragmentAccountBinding binding = this.binding;
        if (binding == null) {
            d0_2.i0("binding");
            throw null;
        }

        Integer freq = this.backupFrequency;
        // 1 gives daily, 3 gives never, and any other value, including null, gives weekly; a
        // stored 2 therefore reads weekly.
        String text = (freq == null || freq.intValue() != 1)
                ? ((freq == null || freq.intValue() != 3) ? s(pro.pelledor.R.string.weekly)
                        : s(pro.pelledor.R.string.never))
                : s(pro.pelledor.R.string.daily);

        binding.txtAutoBackupValue.setText(text);
    }

    public final void updateAccountUi() {
        FragmentAccountBinding binding = this.binding;
        if (binding == null) {
            d0_2.i0("binding");
            throw null;
        }

        // Signed out: INVISIBLE keeps the hidden views' space, so the layout does not jump; the
        // frequency value is swapped for the unavailable text.
        if (this.account == null) {
            binding.clAccount.setVisibility(View.INVISIBLE);
            binding.txtSignIn.setVisibility(View.VISIBLE);
            binding.txtAutoBackupValue.setVisibility(View.INVISIBLE);
            binding.txtAutoBackupUnavailable.setVisibility(View.VISIBLE);
            return;
        }

        binding.clAccount.setVisibility(View.VISIBLE);
        binding.txtSignIn.setVisibility(View.INVISIBLE);
        binding.txtAutoBackupValue.setVisibility(View.VISIBLE);
        binding.txtAutoBackupUnavailable.setVisibility(View.INVISIBLE);

        TextView localTxtName = binding.txtName;
        GoogleSignInAccount nameAccount = this.account;
        String name;
        // Field e falls back to unknown_name and field d to unknown_email_address when null.
        if (nameAccount == null || (name = nameAccount.e) == null) {
            name = s(pro.pelledor.R.string.unknown_name);
        }
        localTxtName.setText(name);

        TextView localTxtEmail = binding.txtEmail;
        GoogleSignInAccount emailAccount = this.account;
        String email;
        if (emailAccount == null || (email = emailAccount.d) == null) {
            email = s(pro.pelledor.R.string.unknown_email_address);
        }
        localTxtEmail.setText(email);

        Uri photoUrl = null;
        if (this.account != null) {
            photoUrl = this.account.o;
        }
        // Without a photo URI a letter is shown in txtProfile instead of the image.
        if (photoUrl == null) {
            binding.txtProfile.setVisibility(View.VISIBLE);
            binding.imgProfile.setVisibility(View.INVISIBLE);

            TextView localTxtProfile = binding.txtProfile;
            String initial = null;
            GoogleSignInAccount signedIn = this.account;
            if (signedIn != null) {
                // First letter of display name, given name, family name or e-mail, in that order
                String displayName = signedIn.e;
                // Fields e, t, u and d are tried in turn; the first one that is non-null and for
                // which td.i_2.O0 is false gives its upper-cased first character, and when none
                // qualifies the letter is U.
                if (displayName != null && !td.i_2.O0(displayName)) {
                    initial = String.valueOf(Character.toUpperCase(td.j_2.n1(displayName)));
                } else {
                    String givenName = signedIn.t;
                    if (givenName != null && !td.i_2.O0(givenName)) {
                        initial = String.valueOf(Character.toUpperCase(td.j_2.n1(givenName)));
                    } else {
                        String familyName = signedIn.u;
                        if (familyName != null && !td.i_2.O0(familyName)) {
                            initial = String.valueOf(Character.toUpperCase(td.j_2.n1(familyName)));
                        } else {
                            String accountEmail = signedIn.d;
                            if (accountEmail != null && !td.i_2.O0(accountEmail)) {
                                initial = String.valueOf(Character.toUpperCase(td.j_2.n1(accountEmail)));
                            }
                        }
                    }
                }
                if (initial == null) {
                    initial = "U";
                }
            } else {
                initial = "U";
            }
            localTxtProfile.setText(initial);
            return;
        }

        binding.txtProfile.setVisibility(View.INVISIBLE);
        binding.imgProfile.setVisibility(View.VISIBLE);

        ImageView imgProfile = binding.imgProfile;
        d0_2.j(imgProfile, "imgProfile");
        Context context = imgProfile.getContext();
        // The picture is loaded by the app's image loader, cross-fading in 100 ms, cropped to a
        // circle.
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest request = new ImageRequest.Builder(imgProfile.getContext()).data(photoUrl).target(new ImageViewTarget(imgProfile))
                .crossfade(100).transformations(new CircleCropTransformation()).build();
        // enqueue returns at once; the image view is filled when loading finishes.
        imageLoader.enqueue(request);
    }
}
