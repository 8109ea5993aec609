/*
 * Handles clicks on the label screen, with an action code fixed at construction choosing the
 * behaviour. Code 0 asks the fragment to confirm leaving, 1 saves the tag, and any other value
 * navigates straight up.
 */
package app.pelledor.coroutines;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import app.pelledor.ui.fragments.LabelFragment;
import app.pelledor.ext.Extensions;

public final class LabelClickListener implements View.OnClickListener {
    /**
     * Action code. Values other than 0 and 1 fall through to plain back navigation.
     */
    public final int action;
    public final LabelFragment fragment;

    public LabelClickListener(LabelFragment labelFragment, int i) {
        this.action = i;
        this.fragment = labelFragment;
    }

    @Override
    public final void onClick(View view) {
        LabelFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                int unsetState = LabelFragment.UNSET_STATE;
                Extensions.checkNotNullParameter(fragment, "this$0");
                fragment.confirmLeave();
                return;
            }
            case 1: {
                int unsetState = LabelFragment.UNSET_STATE;
                Extensions.checkNotNullParameter(fragment, "this$0");
                fragment.saveTag();
                return;
            }
            default: {
                int unsetState = LabelFragment.UNSET_STATE;
                Extensions.checkNotNullParameter(fragment, "this$0");
                // Unlike case 0, this leaves the screen without going through confirmLeave.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
        }
    }
}
