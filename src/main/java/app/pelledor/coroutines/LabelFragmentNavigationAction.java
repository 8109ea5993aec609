/*
 * Runs one of two actions for the label screen when invoked as a no-argument function: variant 0
 * navigates up from the fragment, and any other variant calls saveTag. It returns Unit on every
 * path, so callers get no result back.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.LabelFragment;

import ld.Function0;
import md.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;

public final class LabelFragmentNavigationAction extends Lambda implements Function0 {
    // Selects between navigating back and saving the tag.
    public final int variant;
    public final LabelFragment fragment;

    public LabelFragmentNavigationAction(LabelFragment labelFragment, int i) {
        // Arity 0 matches the Function0 contract of taking no arguments.
        super(0);
        this.variant = i;
        this.fragment = labelFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        LabelFragment labelFragment = this.fragment;
        // Both outer branches run the same inner switch on the same variant, so only whether
        // variant is 0 matters. For example, 0 navigates up, while 1 or 7 saves the tag.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // The controller comes from NavHostFragment.findNavController, which looks
                        // up the navigation host containing this fragment.
                        NavHostFragment.findNavController(labelFragment).navigateUp();
                        break;
                    default:
                        int unsetState = LabelFragment.UNSET_STATE;
                        labelFragment.saveTag();
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        NavHostFragment.findNavController(labelFragment).navigateUp();
                        break;
                    default:
                        int unsetState = LabelFragment.UNSET_STATE;
                        labelFragment.saveTag();
                        break;
                }
                return unit;
        }
    }
}
