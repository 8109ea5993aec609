/*
 * Handles clicks on the currencies screen, with an action code fixed at construction deciding the
 * result. Code 0 navigates up, and any other value opens the currency editor for a new currency.
 */
package app.pelledor.coroutines;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;
import app.pelledor.ui.fragments.CurrenciesFragment;

import pro.pelledor.R;
import app.pelledor.ext.Extensions;
import app.pelledor.navigation.NavigationHelper;

public final class CurrenciesClickListener implements View.OnClickListener {
    /**
     * Action code: 0 navigates up, and every other value starts a new currency.
     */
    public final int action;
    public final CurrenciesFragment fragment;

    public CurrenciesClickListener(CurrenciesFragment currenciesFragment, int i) {
        this.action = i;
        this.fragment = currenciesFragment;
    }

    @Override
    public final void onClick(View view) {
        CurrenciesFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                int unsetState = CurrenciesFragment.UNSET_STATE;
                Extensions.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            default: {
                int unsetState = CurrenciesFragment.UNSET_STATE;
                Extensions.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavigationHelper.findNavController(fragment);
                Extensions.checkNotNullParameter(navController, "<this>");
                NavDestination destination = navController.getCurrentDestination();
                // Only navigate while the currencies screen is still the current destination
                if (destination != null && destination.getId() == R.id.currenciesFragment) {
                    // The editor receives currencyId -1 with isNew true, so it knows no existing
                    // currency is being edited.
                    Bundle bundle = new Bundle();
                    bundle.putInt("currencyId", -1);
                    bundle.putBoolean("isNew", true);
                    // This action id belongs to currenciesFragment, and navigating with an action
                    // that the current destination lacks throws. The check above avoids that, for
                    // example on a second tap after the first has already moved to the editor.
                    navController.navigate(R.id.action_currenciesFragment_to_currencyFragment, bundle);
                }
                return;
            }
        }
    }
}
