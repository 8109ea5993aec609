/*
 * Handles clicks on the manage screen's rows, one instance per row, with the int given at
 * construction picking the action. Some cases navigate to another destination. Others build a
 * dialog from the fragment's strings and current settings, with a numbered ManageSettingsAction or
 * ManageFragmentAction as its handler. Every navigation case first checks that the current
 * destination is still the manage fragment. Any number outside 0 to 13 falls to the default
 * branch, which opens the system notification settings for this app.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;

import app.pelledor.ui.fragments.ManageFragment;

import app.dialog2.ConfirmationDialog;
import app.dialog2.EditableConfirmationDialog;
import app.dialog2.RateAppDialog;
import app.dialog2.SingleChoiceDialog;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.time.DayOfWeek;
import java.util.List;

import pro.pelledor.R;

public final class ManageMenuClickListener implements View.OnClickListener {

    /**
     * Fixed for each instance. Values 0 to 13 have their own case, and every other value, negative
     * ones included, reaches the default branch.
     */
    public final int actionId;
    public final ManageFragment fragment;

    public ManageMenuClickListener(ManageFragment manageFragment, int i) {
        this.actionId = i;
        this.fragment = manageFragment;
    }

    @Override
    public final void onClick(View view) {
        // actionId selects which settings row was clicked
        int i = this.actionId;
        ManageFragment manageFragment = this.fragment;
        switch (i) {
            // Cases 0, 7, 10, 11, 12 and 13 differ only in the navigation action: assets,
            // currencies, account, pro, theme and notification troubleshooting, each with an empty
            // bundle.
            case 0:
                dc.d0_2.k(manageFragment, "this$0");
                NavController findNavController = NavHostFragment.findNavController(manageFragment);
                Bundle bundle = new Bundle();
                dc.d0_2.k(findNavController, "<this>");
                NavBackStackEntry currentBackStackEntry = findNavController.getCurrentBackStackEntry();
                // The guard makes a repeated tap harmless. Once the first navigation has changed
                // the current destination, the check fails and the click does nothing.
                if (currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == R.id.manageFragment) {
                    findNavController.navigate(R.id.action_manageFragment_to_assetsFragment, bundle);
                    return;
                }
                return;
            case 1:
                dc.d0_2.k(manageFragment, "this$0");
                Context context = manageFragment.V();
                String string = manageFragment.s(R.string.start_of_the_week);
                dc.d0_2.j(string, "getString(R.string.start_of_the_week)");
                // The order of the options sets the 1-based choice number sent to the dialog:
                // Monday is 1, Saturday 2 and Sunday 3.
                List listOfElements = j8.z_2.O(new String[]{manageFragment.s(R.string.monday), manageFragment.s(R.string.saturday), manageFragment.s(R.string.sunday)});
                Integer num = manageFragment.weekStartDay;
                // weekStartDay is compared with java.time day numbers: Monday 1, Saturday 6,
                // Sunday 7. A stored 6 fails the Monday test, matches Saturday and gives choice 2.
                // A null value, or any other number such as 2 for Tuesday, throws
                // IllegalArgumentException before the dialog opens.
                int index = DayOfWeek.MONDAY.getValue();
                int num2 = 1;
                // Each failed test moves on to the next day and raises the choice number, so the
                // nested checks stop at the first match.
                if (num == null || num.intValue() != index) {
                    index = DayOfWeek.SATURDAY.getValue();
                    num2 = 2;
                    if (num == null || num.intValue() != index) {
                        index = DayOfWeek.SUNDAY.getValue();
                        num2 = 3;
                        if (num == null || num.intValue() != index) {
                            throw new IllegalArgumentException();
                        }
                    }
                }
                new SingleChoiceDialog(context, string, listOfElements, num2, new ManageSettingsAction(manageFragment, 1)).show();
                return;
            case 2:
                dc.d0_2.k(manageFragment, "this$0");
                Context context2 = manageFragment.V();
                String string2 = manageFragment.s(R.string.time_format);
                dc.d0_2.j(string2, "getString(R.string.time_format)");
                List listOfElements2 = j8.z_2.O(new String[]{manageFragment.s(R.string.time_format_12), manageFragment.s(R.string.time_format_24)});
                Integer num3 = manageFragment.timeFormat;
                int i5 = 1;
                // timeFormat holds the choice number itself: 1 picks the 12-hour item and 2 the
                // 24-hour item. A null value or any other number throws IllegalArgumentException.
                if (num3 == null || num3.intValue() != 1) {
                    if (num3 == null || num3.intValue() != 2) {
                        throw new IllegalArgumentException();
                    }
                    i5 = 2;
                }
                new SingleChoiceDialog(context2, string2, listOfElements2, i5, new ManageSettingsAction(manageFragment, 0)).show();
                return;
            case 3:
                dc.d0_2.k(manageFragment, "this$0");
                Context context3 = manageFragment.V();
                String string3 = manageFragment.s(R.string.feedback);
                dc.d0_2.j(string3, "getString(R.string.feedback)");
                String emailMessage = manageFragment.s(R.string.open_email_app);
                dc.d0_2.j(emailMessage, "getString(R.string.open_email_app)");
                SpannedString valueOf = SpannedString.valueOf(emailMessage);
                // The button label is the shared open string, which the privacy row uses as well.
                String string4 = manageFragment.s(R.string.open);
                dc.d0_2.j(string4, "getString(R.string.open)");
                // The handler is the fragment action built with 1; the null, false and 112
                // arguments are passed as given.
                new ConfirmationDialog(context3, string3, valueOf, string4, null, false, null, new ManageFragmentAction(manageFragment, 1), 112).show();
                return;
            case 4:
                dc.d0_2.k(manageFragment, "this$0");
                // The rate dialog gets the settings action built with 2 as its handler.
                new RateAppDialog(manageFragment.V(), true, new ManageSettingsAction(manageFragment, 2), null, 8).show();
                return;
            case 5:
                dc.d0_2.k(manageFragment, "this$0");
                Context context4 = manageFragment.V();
                String string5 = manageFragment.s(R.string.share_app);
                dc.d0_2.j(string5, "getString(R.string.share_app)");
                String string6 = manageFragment.s(R.string.edit_share_app_content);
                dc.d0_2.j(string6, "getString(R.string.edit_share_app_content)");
                Context context5 = manageFragment.V();
                // The share text is the short description, a blank line, and the store address for
                // this package. It goes to the dialog together with the settings action built with
                // 3.
                String str = context5.getString(R.string.app_short_desc) + "\n\nhttps://play.google.com/store/apps/details?id=pro.pelledor";
                dc.d0_2.j(str, "getShareAppContent");
                String string7 = manageFragment.s(R.string.share_text);
                dc.d0_2.j(string7, "getString(R.string.share_text)");
                new EditableConfirmationDialog(context4, string5, string6, str, string7, new ManageSettingsAction(manageFragment, 3)).show();
                return;
            case 6:
                dc.d0_2.k(manageFragment, "this$0");
                Context context6 = manageFragment.V();
                String string8 = manageFragment.s(R.string.privacy);
                dc.d0_2.j(string8, "getString(R.string.privacy)");
                String privacyMessage = manageFragment.s(R.string.open_privacy_in_browser);
                dc.d0_2.j(privacyMessage, "getString(R.string.open_privacy_in_browser)");
                SpannedString valueOf2 = SpannedString.valueOf(privacyMessage);
                String string9 = manageFragment.s(R.string.open);
                dc.d0_2.j(string9, "getString(R.string.open)");
                // Same dialog shape as the feedback row, but with the privacy strings and the
                // fragment action built with 2.
                new ConfirmationDialog(context6, string8, valueOf2, string9, null, false, null, new ManageFragmentAction(manageFragment, 2), 112).show();
                return;
            case 7:
                dc.d0_2.k(manageFragment, "this$0");
                NavController findNavController2 = NavHostFragment.findNavController(manageFragment);
                Bundle bundle2 = new Bundle();
                dc.d0_2.k(findNavController2, "<this>");
                NavBackStackEntry currentBackStackEntry2 = findNavController2.getCurrentBackStackEntry();
                if (currentBackStackEntry2 != null && currentBackStackEntry2.getDestination().getId() == R.id.manageFragment) {
                    findNavController2.navigate(R.id.action_manageFragment_to_currenciesFragment, bundle2);
                    return;
                }
                return;
            case 8:
                dc.d0_2.k(manageFragment, "this$0");
                NavController findNavController3 = NavHostFragment.findNavController(manageFragment);
                dc.d0_2.k(findNavController3, "<this>");
                NavBackStackEntry currentBackStackEntry3 = findNavController3.getCurrentBackStackEntry();
                if (currentBackStackEntry3 == null || currentBackStackEntry3.getDestination().getId() != R.id.manageFragment) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                // Both label cases open the same destination; only the isPeople flag differs, true
                // here and false in case 9. These two cases check the destination before building
                // the bundle, the reverse order of the other navigation cases, with the same
                // result.
                bundle3.putBoolean("isPeople", true);
                findNavController3.navigate(R.id.action_manageFragment_to_labelsFragment, bundle3);
                return;
            case 9:
                dc.d0_2.k(manageFragment, "this$0");
                NavController findNavController4 = NavHostFragment.findNavController(manageFragment);
                dc.d0_2.k(findNavController4, "<this>");
                NavBackStackEntry currentBackStackEntry4 = findNavController4.getCurrentBackStackEntry();
                if (currentBackStackEntry4 == null || currentBackStackEntry4.getDestination().getId() != R.id.manageFragment) {
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putBoolean("isPeople", false);
                findNavController4.navigate(R.id.action_manageFragment_to_labelsFragment, bundle4);
                return;
            case 10:
                dc.d0_2.k(manageFragment, "this$0");
                NavController findNavController5 = NavHostFragment.findNavController(manageFragment);
                Bundle bundle5 = new Bundle();
                dc.d0_2.k(findNavController5, "<this>");
                NavBackStackEntry currentBackStackEntry5 = findNavController5.getCurrentBackStackEntry();
                if (currentBackStackEntry5 != null && currentBackStackEntry5.getDestination().getId() == R.id.manageFragment) {
                    findNavController5.navigate(R.id.action_manageFragment_to_accountFragment, bundle5);
                    return;
                }
                return;
            case 11:
                dc.d0_2.k(manageFragment, "this$0");
                NavController findNavController6 = NavHostFragment.findNavController(manageFragment);
                Bundle bundle6 = new Bundle();
                dc.d0_2.k(findNavController6, "<this>");
                NavBackStackEntry currentBackStackEntry6 = findNavController6.getCurrentBackStackEntry();
                if (currentBackStackEntry6 != null && currentBackStackEntry6.getDestination().getId() == R.id.manageFragment) {
                    findNavController6.navigate(R.id.action_manageFragment_to_proFragment, bundle6);
                    return;
                }
                return;
            case 12:
                dc.d0_2.k(manageFragment, "this$0");
                NavController findNavController7 = NavHostFragment.findNavController(manageFragment);
                Bundle bundle7 = new Bundle();
                dc.d0_2.k(findNavController7, "<this>");
                NavBackStackEntry currentBackStackEntry7 = findNavController7.getCurrentBackStackEntry();
                if (currentBackStackEntry7 != null && currentBackStackEntry7.getDestination().getId() == R.id.manageFragment) {
                    findNavController7.navigate(R.id.action_manageFragment_to_themeFragment, bundle7);
                    return;
                }
                return;
            case 13:
                dc.d0_2.k(manageFragment, "this$0");
                NavController findNavController8 = NavHostFragment.findNavController(manageFragment);
                Bundle bundle8 = new Bundle();
                dc.d0_2.k(findNavController8, "<this>");
                NavBackStackEntry currentBackStackEntry8 = findNavController8.getCurrentBackStackEntry();
                if (currentBackStackEntry8 != null && currentBackStackEntry8.getDestination().getId() == R.id.manageFragment) {
                    findNavController8.navigate(R.id.action_manageFragment_to_notifTroubleshootFragment, bundle8);
                    return;
                }
                return;
            default:
                dc.d0_2.k(manageFragment, "this$0");
                // Requests this app's notification settings page through an action string and a
                // package extra.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", manageFragment.V().getPackageName());
                    manageFragment.startActivity(intent);
                    return;
                } catch (Throwable th) {
                    // Any failure to start the activity is recorded and swallowed, so the click
                    // shows nothing instead of crashing the screen.
                    FirebaseCrashlytics.getInstance().recordException(th);
                    return;
                }
        }
    }
}
