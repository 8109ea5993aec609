/*
 * Click handler for the labels screen, with the behaviour picked by an integer code. Code 0
 * navigates up. Any other code navigates to the label editor for a new label, passing on whether
 * the screen lists people.
 */
package app.pelledor.coroutines;

import android.os.Bundle;
import android.view.View;

import app.pelledor.ui.fragments.LabelsFragment;

import pro.pelledor.R;

public final class LabelsAddClickListener implements View.OnClickListener {
    public final int action;
    public final LabelsFragment fragment;

    public LabelsAddClickListener(LabelsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i2 = this.action;
        LabelsFragment fragment = this.fragment;
        switch (i2) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                // isPeople from this screen's own arguments becomes isPerson for the new label, so
                // a label added from the people list is created as a person.
                LabelsFragmentArgs labelsFragmentArgs = (LabelsFragmentArgs) fragment.argsLazy.getValue();
                dc.d0_2.k(navController, "<this>");
                androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                // Navigate only while the labels screen is still the current destination
                if (destination != null && destination.getId() == R.id.labelsFragment) {
                    // The arguments mark a new label with no existing id; from the people list
                    // they are labelId -1, isPerson true and isNew true.
                    Bundle bundle = new Bundle();
                    bundle.putInt("labelId", -1);
                    bundle.putBoolean("isPerson", labelsFragmentArgs.isPeople);
                    bundle.putBoolean("isNew", true);
                    navController.navigate(R.id.action_labelsFragment_to_labelFragment, bundle);
                    return;
                }
                return;
        }
    }
}
