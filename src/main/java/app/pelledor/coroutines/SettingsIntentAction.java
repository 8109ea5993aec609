/*
 * A no-argument callback for the notification troubleshooting dialogs that opens a system settings
 * screen from the fragment. Code 0 opens this app's details page through a package: URI, and any
 * other code opens the battery optimisation settings list. invoke delegates to openSettings for
 * every code and returns Unit, and launch failures are recorded with ErrorReporter.
 */
package app.pelledor.coroutines;

import android.content.Intent;
import android.net.Uri;

import app.pelledor.ui.fragments.NotifTroubleshootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.pelledor.ext.ErrorReporter;

public final class SettingsIntentAction extends Lambda implements Function0 {
    /**
     * Action code: 0 opens the app details page, and anything else opens the battery optimisation
     * list.
     */
    public final int action;
    public final NotifTroubleshootFragment fragment;

    public SettingsIntentAction(NotifTroubleshootFragment notifTroubleshootFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = notifTroubleshootFragment;
    }

    public final void openSettings() {
        NotifTroubleshootFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                int zero = NotifTroubleshootFragment.ZERO;
                // Dereferencing the fragment here makes a null fragment fail at once with
                // NullPointerException.
                fragment.getClass();
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                    fragment.startActivity(intent);
                } catch (Throwable th) {
                    ErrorReporter.getInstance().recordException(th);
                }
                return;
            }
            default: {
                int zero = NotifTroubleshootFragment.ZERO;
                fragment.getClass();
                try {
                    fragment.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                } catch (Throwable th) {
                    ErrorReporter.getInstance().recordException(th);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches behave the same, because openSettings switches on the action code itself.
        switch (this.action) {
            case 0:
                openSettings();
                return unit;
            default:
                openSettings();
                return unit;
        }
    }
}
