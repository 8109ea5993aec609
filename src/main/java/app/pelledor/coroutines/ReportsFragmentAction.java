/*
 * Serves two no-argument actions for the reports screen by kind. Kind 0 navigates to the pro
 * screen, and any other kind returns 4 dp converted to pixels as a Float. Callers must expect a
 * different result type for each kind.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.ReportsFragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import app.pelledor.utils.UiHelpers;
import pro.pelledor.R;
import app.util3.AppHelpers;

public final class ReportsFragmentAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ReportsFragment fragment;

    public ReportsFragmentAction(ReportsFragment reportsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = reportsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Navigates through UiHelpers with the reports destination id and the action that
                // leads from reports to the pro screen.
                UiHelpers.navigate(NavHostFragment.findNavController(this.fragment), R.id.reportsFragment, new ActionOnlyNavDirections(R.id.action_reportsFragment_to_proFragment));
                return zc.v_2.a;
            default:
                return Float.valueOf(AppHelpers.dpToPx(this.fragment.requireContext(), 4));
        }
    }
}
