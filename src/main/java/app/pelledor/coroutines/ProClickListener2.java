/*
 * Click handler for a purchase screen, with the action picked by the selector given at
 * construction. Selector 0 navigates up. Selectors 1 to 3 pass that same number to
 * handlePurchaseState. Selector 4 refreshes purchases. Any other value opens the Play Store
 * subscription management page through a VIEW intent.
 */
package app.pelledor.coroutines;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.pelledor.ui.fragments.ProFragment;

import extensions.NavigationHelper;
import reporting.ErrorReporter;

public final class ProClickListener2 implements View.OnClickListener {
    public final int type;
    public final ProFragment fragment;

    public ProClickListener2(ProFragment proFragment, int i) {
        this.type = i;
        this.fragment = proFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ProFragment proFragment = this.fragment;
        switch (type) {
            case 0:
                int i = ProFragment.DEFAULT_INDEX;
                NavigationHelper.findNavController(proFragment).navigateUp();
                return;
            case 1:
                int i2 = ProFragment.DEFAULT_INDEX;
                proFragment.handlePurchaseState(1);
                return;
            case 2:
                int i3 = ProFragment.DEFAULT_INDEX;
                proFragment.handlePurchaseState(2);
                return;
            case 3:
                int i4 = ProFragment.DEFAULT_INDEX;
                proFragment.handlePurchaseState(3);
                return;
            case 4:
                int i5 = ProFragment.DEFAULT_INDEX;
                proFragment.refreshPurchases();
                return;
            default:
                int i6 = ProFragment.DEFAULT_INDEX;
                // startActivity throws ActivityNotFoundException when no app handles the VIEW
                // intent; any failure is recorded and swallowed, so the click does nothing instead
                // of crashing.
                try {
                    proFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                    return;
                } catch (Throwable throwable) {
                    ErrorReporter.getInstance().recordException(throwable);
                    return;
                }
        }
    }
}
