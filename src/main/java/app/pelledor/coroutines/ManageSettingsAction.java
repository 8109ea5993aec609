/*
 * Single-argument callback whose kind picks one setting of the manage screen. Kinds 0 to 2 take a
 * number and pass it to handleSelection. Kinds 0 and 1 map a menu position to a stored preference
 * value and write it only when it differs from the value cached on the fragment, while kind 2
 * turns a star rating into a store or mail intent. Any other kind takes a String and offers it to
 * a share chooser. Every intent launch records a failure to Crashlytics instead of throwing.
 */
package app.pelledor.coroutines;

import android.content.Intent;
import android.net.Uri;

import app.pelledor.ui.fragments.ManageFragment;

import java.time.DayOfWeek;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Handles the time format (kind 0), week start (kind 1) and rating (kind 2)
 * choices of the manage screen; any other kind shares the given text.
 */
public final class ManageSettingsAction extends Lambda implements Function1 {
    public final int kind;
    public final ManageFragment fragment;

    public ManageSettingsAction(ManageFragment manageFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = manageFragment;
    }

    public final void handleSelection(int selection) {
        // The default of 2 serves kind 0's selection 2; the other branches overwrite it.
        int n = 2;
        ManageFragment manageFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                if (selection != 1) {
                    if (selection != 2) {
                        // Only selections 1 and 2 are valid for the time format; any other number
                        // throws.
                        throw new IllegalArgumentException();
                    }
                } else {
                    n = 1;
                }
                Integer timeFormat = manageFragment.timeFormat;
                // A null cache always leads to a write, while picking the current format again
                // writes nothing.
                if (timeFormat == null || timeFormat.intValue() != n) {
                    manageFragment.getMainViewModel().prefsRepository.putInt(n, "time_format");
                    manageFragment.timeFormat = n;
                    manageFragment.updateTimeFormatText();
                }
                return;
            }
            case 1: {
                switch (selection) {
                    default: {
                        // Selections other than 1, 2 and 3 throw.
                        throw new IllegalArgumentException();
                    }
                    case 3: {
                        // Stored as the ISO day number: Sunday 7, Saturday 6, Monday 1.
                        n = DayOfWeek.SUNDAY.getValue();
                        break;
                    }
                    case 2: {
                        n = DayOfWeek.SATURDAY.getValue();
                        break;
                    }
                    case 1: {
                        n = DayOfWeek.MONDAY.getValue();
                    }
                }
                Integer weekStartDay = manageFragment.weekStartDay;
                if (weekStartDay == null || weekStartDay.intValue() != n) {
                    // Same change-only rule as the time format: week_start is written and the text
                    // refreshed only for a different day.
                    manageFragment.getMainViewModel().prefsRepository.putInt(n, "week_start");
                    manageFragment.weekStartDay = n;
                    manageFragment.updateWeekStartText();
                }
                return;
            }
            default: {
                // Good ratings open the store page, the others write a mail.
                if (selection > 3) {
                    // Ratings 4 and 5 reach this branch. A rating of 3 or below goes to the mail
                    // intent; for example, 3 gives the subject Rating: 3.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=pro.pelledor"));
                        // Setting the package limits the intent to the store app. If that app is
                        // absent, startActivity throws and the error is recorded instead.
                        intent.setPackage("com.android.vending");
                        manageFragment.startActivity(intent);
                    }
                    catch (Throwable throwable) {
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                    }
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@ledger-app.example"});
                        intent.putExtra("android.intent.extra.SUBJECT", "Rating: " + selection);
                        manageFragment.startActivity(intent);
                    }
                    catch (Throwable throwable) {
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                this.handleSelection(((Number)object).intValue());
                return unit;
            }
            case 1: {
                this.handleSelection(((Number)object).intValue());
                return unit;
            }
            case 2: {
                this.handleSelection(((Number)object).intValue());
                return unit;
            }
            default: {
                String string = (String)object;
                ManageFragment manageFragment = this.fragment;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", string);
                    // The chooser has no title, since null is passed.
                    manageFragment.startActivity(Intent.createChooser(intent, null));
                }
                catch (Throwable throwable) {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }
                return unit;
            }
        }
    }
}
