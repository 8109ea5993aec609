/*
 * No-argument callback for ManageFragment whose behaviour is chosen by actionType. 0 opens the
 * time picker, 1 starts an email compose screen, 2 opens a fixed web page, and any other value
 * returns a size in pixels instead of acting.
 */
package app.pelledor.coroutines;

import android.content.Intent;
import android.net.Uri;

import app.pelledor.ui.fragments.ManageFragment;
import functions.Action0;
import lambdas.LambdaBase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;

public final class ManageFragmentAction extends LambdaBase implements Action0 {
    public final int actionType;
    public final ManageFragment fragment;

    public ManageFragmentAction(ManageFragment fragment, int actionType) {
        super(0);
        this.actionType = actionType;
        this.fragment = fragment;
    }

    public final void runAction() {
        ManageFragment manageFragment = this.fragment;
        switch (this.actionType) {
            case 0:
                manageFragment.showTimePicker();
                return;
            case 1:
                try {
                    // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps, with
                    // the recipient and subject prefilled through extras.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                    manageFragment.startActivity(intent);
                    return;
                } catch (Throwable th) {
                    FirebaseCrashlytics.getInstance().recordException(th);
                    return;
                }
            default:
                try {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy"));
                    manageFragment.startActivity(intent2);
                    return;
                } catch (Throwable th2) {
                    FirebaseCrashlytics.getInstance().recordException(th2);
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit r = Unit.INSTANCE;
        switch (this.actionType) {
            case 0:
                runAction();
                return r;
            case 1:
                runAction();
                return r;
            // actionType 2 reaches the default branch of runAction, which opens the web page.
            case 2:
                runAction();
                return r;
            default:
                // For any actionType outside 0 to 2, nothing is started. The result is 4 dp
                // converted to pixels for the fragment's context, boxed as a Float.
                return Float.valueOf((float) app.util3.AppHelpers.dpToPx(this.fragment.requireContext(), 4));
        }
    }
}
