/*
 * Holds the notification troubleshooting screen's views as public final fields, set once in the
 * constructor, and returns the root coordinator from getRoot. Each of the four checks has a
 * ConstraintLayout and an ImageView that share a suffix: AllowAlarms, AllowBackground,
 * AllowNotifications and BatteryOptimization.
 */
package app.bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of fragment_notif_troubleshoot; NotifTroubleshootFragment looks the views up. */
public final class NotifTroubleshootBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    /**
     * The four cl fields and the four img fields are passed in the same suffix order. Each group
     * shares one type, so swapping two arguments still compiles but pairs a row with another
     * check's icon.
     */
    public final ConstraintLayout clAllowAlarms;
    public final ConstraintLayout clAllowBackground;
    public final ConstraintLayout clAllowNotifications;
    public final ConstraintLayout clBatteryOptimization;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView imgAllowAlarms;
    public final ImageView imgAllowBackground;
    public final ImageView imgAllowNotifications;
    public final ImageView imgBatteryOptimization;
    public final MaterialToolbar toolbar;

    public NotifTroubleshootBinding(CoordinatorLayout root, AppBarLayout appBarLayout, ConstraintLayout clAllowAlarms, ConstraintLayout clAllowBackground, ConstraintLayout clAllowNotifications, ConstraintLayout clBatteryOptimization, CoordinatorLayout coordinatorLayout, ImageView imgAllowAlarms, ImageView imgAllowBackground, ImageView imgAllowNotifications, ImageView imgBatteryOptimization, MaterialToolbar toolbar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.clAllowAlarms = clAllowAlarms;
        this.clAllowBackground = clAllowBackground;
        this.clAllowNotifications = clAllowNotifications;
        this.clBatteryOptimization = clBatteryOptimization;
        this.coordinatorLayout = coordinatorLayout;
        this.imgAllowAlarms = imgAllowAlarms;
        this.imgAllowBackground = imgAllowBackground;
        this.imgAllowNotifications = imgAllowNotifications;
        this.imgBatteryOptimization = imgBatteryOptimization;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the View return type to CoordinatorLayout, so callers can use coordinator methods on
     * the root without casting.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
