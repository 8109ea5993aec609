/*
 * Handles clicks on the notification troubleshooting screen, with an action code fixed at
 * construction choosing a check. Code 0 goes back, 1 checks notification channels, 2 checks exact
 * alarms, 3 checks background restriction, and any other value checks battery optimisation. Each
 * check first tests the SDK level where needed, then asks the fragment or a system service whether
 * the setting is already fine. If it is, a message appears on the binding root. If not, the
 * matching system settings screen opens, either directly or through a ConfirmationDialog whose
 * SettingsIntentAction launches it. Failures to start a settings activity are recorded with
 * ErrorReporter.
 */
package app.pelledor.coroutines;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.SpannedString;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.bindings.NotifTroubleshootBinding;
import app.dialog2.ConfirmationDialog;
import androidx.navigation.fragment.NavHostFragment;
import app.pelledor.utils.UiHelpers;
import app.pelledor.ui.fragments.NotifTroubleshootFragment;

import pro.pelledor.R;
import app.pelledor.ext.ErrorReporter;
import app.pelledor.ext.Extensions;

public final class NotifTroubleshootClickListener implements View.OnClickListener {
    /**
     * Action code: 0 back, 1 notifications, 2 exact alarms, 3 background restriction, and anything
     * else battery optimisation.
     */
    public final int action;
    public final NotifTroubleshootFragment fragment;

    public NotifTroubleshootClickListener(NotifTroubleshootFragment notifTroubleshootFragment, int i) {
        this.action = i;
        this.fragment = notifTroubleshootFragment;
    }

    @Override
    public final void onClick(View view) {
        NotifTroubleshootFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                int zero = NotifTroubleshootFragment.ZERO;
                Extensions.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 1: {
                int zero = NotifTroubleshootFragment.ZERO;
                Extensions.checkNotNullParameter(fragment, "this$0");
                // When areChannelsEnabled returns true, the user only gets a message and no
                // settings screen opens.
                if (fragment.areChannelsEnabled()) {
                    NotifTroubleshootBinding binding = fragment.binding;
                    // binding is read only when a message must be shown. An unset binding throws
                    // rather than dropping the message, and every branch below repeats this check.
                    if (binding == null) {
                        Extensions.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout root = binding.root;
                    Extensions.checkNotNullExpressionValue(root, "binding.root");
                    String string = fragment.getString(R.string.already_allowing_notifications);
                    Extensions.checkNotNullExpressionValue(string, "getString(R.string.already_allowing_notifications)");
                    UiHelpers.showMessage(root, string, null);
                } else {
                    try {
                        // The app notification settings action needs this app's package in the
                        // APP_PACKAGE extra so that the screen opens for this app.
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
                        fragment.startActivity(intent);
                    } catch (Throwable throwable) {
                        ErrorReporter.getInstance().recordException(throwable);
                    }
                }
                return;
            }
            case 2: {
                int zero = NotifTroubleshootFragment.ZERO;
                Extensions.checkNotNullParameter(fragment, "this$0");
                // Defaults to allowed. Inside the else branch the SDK is at least 31, so the query
                // below always replaces this value.
                boolean canScheduleAlarms = true;
                int sdkInt = Build.VERSION.SDK_INT;
                // canScheduleExactAlarms only exists from API 31, which is Android 12. Below that,
                // the user gets the option_for_android message formatted with 12 and nothing else
                // happens.
                if (sdkInt < 31) {
                    NotifTroubleshootBinding binding = fragment.binding;
                    if (binding == null) {
                        Extensions.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout root = binding.root;
                    Extensions.checkNotNullExpressionValue(root, "binding.root");
                    String string = fragment.getString(R.string.option_for_android, 12);
                    Extensions.checkNotNullExpressionValue(string, "getString(R.string.option_for_android, 12)");
                    UiHelpers.showMessage(root, string, null);
                } else {
                    if (sdkInt >= 31) {
                        AlarmManager alarmManager = fragment.alarmManager;
                        // alarmManager is set elsewhere in the fragment. If it is still unset,
                        // this throws instead of guessing the permission state.
                        if (alarmManager == null) {
                            Extensions.throwUninitializedPropertyAccessException("alarmManager");
                            throw null;
                        }
                        canScheduleAlarms = alarmManager.canScheduleExactAlarms();
                    }
                    // Exact alarms already allowed means there is nothing to change, so only a
                    // message is shown.
                    if (canScheduleAlarms) {
                        NotifTroubleshootBinding binding = fragment.binding;
                        if (binding == null) {
                            Extensions.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CoordinatorLayout root = binding.root;
                        Extensions.checkNotNullExpressionValue(root, "binding.root");
                        String string = fragment.getString(R.string.already_allowing_alarms);
                        Extensions.checkNotNullExpressionValue(string, "getString(R.string.already_allowing_alarms)");
                        UiHelpers.showMessage(root, string, null);
                    } else {
                        try {
                            Intent intent = new Intent();
                            // This settings action takes a package: URI built from the app's
                            // package name so that it targets this app.
                            intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                            intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                            fragment.startActivity(intent);
                        } catch (Throwable throwable) {
                            ErrorReporter.getInstance().recordException(throwable);
                        }
                    }
                }
                return;
            }
            case 3: {
                int zero = NotifTroubleshootFragment.ZERO;
                Extensions.checkNotNullParameter(fragment, "this$0");
                int sdkInt = Build.VERSION.SDK_INT;
                // isBackgroundRestricted only exists from API 28, which is Android 9. Older
                // versions get the option_for_android message formatted with 9.
                if (sdkInt < 28) {
                    NotifTroubleshootBinding binding = fragment.binding;
                    if (binding == null) {
                        Extensions.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout root = binding.root;
                    Extensions.checkNotNullExpressionValue(root, "binding.root");
                    String string = fragment.getString(R.string.option_for_android, 9);
                    Extensions.checkNotNullExpressionValue(string, "getString(R.string.option_for_android, 9)");
                    UiHelpers.showMessage(root, string, null);
                } else {
                    boolean backgroundRestricted;
                    // This cannot be true inside this else branch, so backgroundRestricted always
                    // comes from ActivityManager here.
                    if (sdkInt < 28) {
                        backgroundRestricted = false;
                    } else {
                        ActivityManager activityManager = fragment.activityManager;
                        // activityManager must already be set by the fragment, or this throws.
                        if (activityManager == null) {
                            Extensions.throwUninitializedPropertyAccessException("activityManager");
                            throw null;
                        }
                        backgroundRestricted = activityManager.isBackgroundRestricted();
                    }
                    // An app that is not background restricted has nothing to change, so only a
                    // confirmation message appears.
                    if (!backgroundRestricted) {
                        NotifTroubleshootBinding binding = fragment.binding;
                        if (binding == null) {
                            Extensions.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CoordinatorLayout root = binding.root;
                        Extensions.checkNotNullExpressionValue(root, "binding.root");
                        String string = fragment.getString(R.string.already_allowing_background);
                        Extensions.checkNotNullExpressionValue(string, "getString(R.string.already_allowing_background)");
                        UiHelpers.showMessage(root, string, null);
                    } else {
                        // The settings screen is not opened straight away. A dialog shows the
                        // guide text first, and its proceed action runs SettingsIntentAction code
                        // 0, which opens this app's details page.
                        Context context = fragment.requireContext();
                        String title = fragment.getString(R.string.allow_background);
                        Extensions.checkNotNullExpressionValue(title, "getString(R.string.allow_background)");
                        String guide = fragment.getString(R.string.change_background_restriction_guide);
                        Extensions.checkNotNullExpressionValue(guide, "getString(R.string.chang\u2026ground_restriction_guide)");
                        SpannedString spanned = SpannedString.valueOf(guide);
                        String proceed = fragment.getString(R.string.proceed);
                        Extensions.checkNotNullExpressionValue(proceed, "getString(R.string.proceed)");
                        SettingsIntentAction settingsIntentAction = new SettingsIntentAction(fragment, 0);
                        new ConfirmationDialog(context, title, spanned, proceed, null, false, null, settingsIntentAction, 96).show();
                    }
                }
                return;
            }
            default: {
                int zero = NotifTroubleshootFragment.ZERO;
                Extensions.checkNotNullParameter(fragment, "this$0");
                // The package name is what isIgnoringBatteryOptimizations checks against.
                String packageName = fragment.requireContext().getPackageName();
                Extensions.checkNotNullExpressionValue(packageName, "requireContext().packageName");
                PowerManager powerManager = fragment.powerManager;
                // powerManager must already be set by the fragment, or this throws.
                if (powerManager == null) {
                    Extensions.throwUninitializedPropertyAccessException("powerManager");
                    throw null;
                }
                // An app already exempt from battery optimisation only gets a message.
                if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    NotifTroubleshootBinding binding = fragment.binding;
                    if (binding == null) {
                        Extensions.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout root = binding.root;
                    Extensions.checkNotNullExpressionValue(root, "binding.root");
                    String string = fragment.getString(R.string.already_ignoring_optimization);
                    Extensions.checkNotNullExpressionValue(string, "getString(R.string.already_ignoring_optimization)");
                    UiHelpers.showMessage(root, string, null);
                } else {
                    // Here the dialog's proceed action runs SettingsIntentAction code 1, which
                    // opens the system-wide battery optimisation list rather than a page for this
                    // app.
                    Context context = fragment.requireContext();
                    String title = fragment.getString(R.string.ignore_battery_optimization);
                    Extensions.checkNotNullExpressionValue(title, "getString(R.string.ignore_battery_optimization)");
                    String guide = fragment.getString(R.string.change_battery_optimization_guide);
                    Extensions.checkNotNullExpressionValue(guide, "getString(R.string.chang\u2026ttery_optimization_guide)");
                    SpannedString spanned = SpannedString.valueOf(guide);
                    String proceed = fragment.getString(R.string.proceed);
                    Extensions.checkNotNullExpressionValue(proceed, "getString(R.string.proceed)");
                    SettingsIntentAction settingsIntentAction = new SettingsIntentAction(fragment, 1);
                    new ConfirmationDialog(context, title, spanned, proceed, null, false, null, settingsIntentAction, 96).show();
                }
                return;
            }
        }
    }
}
