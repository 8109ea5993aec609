/*
 * Holds the account screen's views in final fields, so the screen reads each by name after one
 * lookup pass. The constructor only stores what it is given and checks nothing. Each argument must
 * therefore already be the matching view of fragment_account, and getRoot returns the root layout
 * handed in first.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

/** View binding of fragment_account, built by the account screen from the views it looks up. */
public final class FragmentAccountBinding implements ViewBinding {
    /**
     * The view getRoot returns; it is stored apart from coordinatorRoot, and nothing here ties the
     * two together.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout clAccount;
    public final ConstraintLayout clAutoBackup;
    public final ConstraintLayout clBackup;
    public final ConstraintLayout clWifiOnly;
    /**
     * A second CoordinatorLayout, distinct from root as a field; getRoot never returns it.
     */
    public final CoordinatorLayout coordinatorRoot;
    public final FrameLayout frameAutoBackupValue;
    public final ImageView imgProfile;
    public final ImageView imgSignOut;
    /**
     * Slider whose value the screen reads; this class attaches no listener and sets no range.
     */
    public final Slider sliderMaxFiles;
    public final MaterialSwitch switchWifiOnly;
    public final MaterialToolbar toolbar;
    public final TextView txtAutoBackupUnavailable;
    public final TextView txtAutoBackupValue;
    public final TextView txtBackup;
    public final TextView txtEmail;
    public final TextView txtLastBackup;
    public final TextView txtMaxFilesValue;
    public final TextView txtMaxFilesWarning;
    public final TextView txtName;
    public final TextView txtProfile;
    public final TextView txtRestore;
    public final TextView txtSignIn;
    public final View viewDivider;

    /**
     * Arguments follow field order. Many share a type: eleven TextViews, four ConstraintLayouts,
     * two ImageViews and two CoordinatorLayouts. Swapping two of the same type still compiles and
     * binds the wrong view, so callers must keep this exact order.
     */
    public FragmentAccountBinding(CoordinatorLayout root, AppBarLayout appBarLayout, ConstraintLayout clAccount,
            ConstraintLayout clAutoBackup, ConstraintLayout clBackup, ConstraintLayout clWifiOnly, CoordinatorLayout coordinatorRoot,
            FrameLayout frameAutoBackupValue, ImageView imgProfile, ImageView imgSignOut, Slider sliderMaxFiles,
            MaterialSwitch switchWifiOnly, MaterialToolbar toolbar, TextView txtAutoBackupUnavailable, TextView txtAutoBackupValue,
            TextView txtBackup, TextView txtEmail, TextView txtLastBackup, TextView txtMaxFilesValue, TextView txtMaxFilesWarning,
            TextView txtName, TextView txtProfile, TextView txtRestore, TextView txtSignIn, View viewDivider) {
        // No null checks here: a null argument stays null in its field and fails only where the
        // screen first uses it.
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.clAccount = clAccount;
        this.clAutoBackup = clAutoBackup;
        this.clBackup = clBackup;
        this.clWifiOnly = clWifiOnly;
        this.coordinatorRoot = coordinatorRoot;
        this.frameAutoBackupValue = frameAutoBackupValue;
        this.imgProfile = imgProfile;
        this.imgSignOut = imgSignOut;
        this.sliderMaxFiles = sliderMaxFiles;
        this.switchWifiOnly = switchWifiOnly;
        this.toolbar = toolbar;
        this.txtAutoBackupUnavailable = txtAutoBackupUnavailable;
        this.txtAutoBackupValue = txtAutoBackupValue;
        this.txtBackup = txtBackup;
        this.txtEmail = txtEmail;
        this.txtLastBackup = txtLastBackup;
        this.txtMaxFilesValue = txtMaxFilesValue;
        this.txtMaxFilesWarning = txtMaxFilesWarning;
        this.txtName = txtName;
        this.txtProfile = txtProfile;
        this.txtRestore = txtRestore;
        this.txtSignIn = txtSignIn;
        this.viewDivider = viewDivider;
    }

    /**
     * The return type is narrowed from ViewBinding's View to CoordinatorLayout, so callers get the
     * coordinator without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
