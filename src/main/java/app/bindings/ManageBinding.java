/*
 * Holds the settings screen's views as public final fields, each set once in the constructor from
 * the argument at the same position, and returns the root coordinator from getRoot. The
 * constructor takes 33 arguments with long same-typed runs, twelve LinearLayouts and thirteen
 * TextViews, so the argument order alone decides which row or label ends up in which field. No
 * argument is checked, so a null reaches a caller only when that field is used.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.pelledor.ui.MyAppBarLayout;

/** View binding of fragment_manage (the settings screen); ManageFragment looks the views up. */
public final class ManageBinding implements ViewBinding {
    /**
     * root and coordinatorLayout are both CoordinatorLayout fields with separate arguments, and
     * getRoot returns root.
     */
    public final CoordinatorLayout root;
    /**
     * appBarLayout is typed as the app's own MyAppBarLayout, while the other screen bindings use
     * Material's AppBarLayout.
     */
    public final MyAppBarLayout appBarLayout;
    public final ConstraintLayout clAd;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout llAccountAndBackup;
    public final LinearLayout llDailyReminder;
    public final LinearLayout llFeedback;
    public final LinearLayout llNotificationSettings;
    /**
     * llPremium is a ConstraintLayout, unlike the twelve other ll fields, which are LinearLayouts.
     * Casting it to LinearLayout would throw a ClassCastException.
     */
    public final ConstraintLayout llPremium;
    public final LinearLayout llPrivacy;
    public final LinearLayout llRate;
    public final LinearLayout llShare;
    public final LinearLayout llTheme;
    public final LinearLayout llTimeFormat;
    public final LinearLayout llTroubleshoot;
    public final LinearLayout llVersion;
    public final LinearLayout llWeekStart;
    public final NestedScrollView nestedScrollView;
    public final TextView txtAd;
    public final TextView txtAdText;
    public final TextView txtAdTitle;
    public final TextView txtAppTheme;
    public final TextView txtAssets;
    public final TextView txtCurrencies;
    public final TextView txtDailyReminder;
    public final TextView txtHeader;
    public final TextView txtPeople;
    public final TextView txtSignInState;
    public final TextView txtTags;
    public final TextView txtTimeFormat;
    public final TextView txtWeekStart;
    /**
     * viewHeader is a FrameLayout and viewStatusBar a plain View, so only View methods can be
     * called on the status bar field without a cast.
     */
    public final FrameLayout viewHeader;
    public final View viewStatusBar;

    public ManageBinding(CoordinatorLayout root, MyAppBarLayout appBarLayout, ConstraintLayout clAd, CoordinatorLayout coordinatorLayout, LinearLayout llAccountAndBackup, LinearLayout llDailyReminder, LinearLayout llFeedback, LinearLayout llNotificationSettings, ConstraintLayout llPremium, LinearLayout llPrivacy, LinearLayout llRate, LinearLayout llShare, LinearLayout llTheme, LinearLayout llTimeFormat, LinearLayout llTroubleshoot, LinearLayout llVersion, LinearLayout llWeekStart, NestedScrollView nestedScrollView, TextView txtAd, TextView txtAdText, TextView txtAdTitle, TextView txtAppTheme, TextView txtAssets, TextView txtCurrencies, TextView txtDailyReminder, TextView txtHeader, TextView txtPeople, TextView txtSignInState, TextView txtTags, TextView txtTimeFormat, TextView txtWeekStart, FrameLayout viewHeader, View viewStatusBar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.clAd = clAd;
        this.coordinatorLayout = coordinatorLayout;
        this.llAccountAndBackup = llAccountAndBackup;
        this.llDailyReminder = llDailyReminder;
        this.llFeedback = llFeedback;
        this.llNotificationSettings = llNotificationSettings;
        this.llPremium = llPremium;
        this.llPrivacy = llPrivacy;
        this.llRate = llRate;
        this.llShare = llShare;
        this.llTheme = llTheme;
        this.llTimeFormat = llTimeFormat;
        this.llTroubleshoot = llTroubleshoot;
        this.llVersion = llVersion;
        this.llWeekStart = llWeekStart;
        this.nestedScrollView = nestedScrollView;
        this.txtAd = txtAd;
        this.txtAdText = txtAdText;
        this.txtAdTitle = txtAdTitle;
        this.txtAppTheme = txtAppTheme;
        this.txtAssets = txtAssets;
        this.txtCurrencies = txtCurrencies;
        this.txtDailyReminder = txtDailyReminder;
        this.txtHeader = txtHeader;
        this.txtPeople = txtPeople;
        this.txtSignInState = txtSignInState;
        this.txtTags = txtTags;
        this.txtTimeFormat = txtTimeFormat;
        this.txtWeekStart = txtWeekStart;
        this.viewHeader = viewHeader;
        this.viewStatusBar = viewStatusBar;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
