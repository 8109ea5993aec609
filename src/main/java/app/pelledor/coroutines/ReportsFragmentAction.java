package app.pelledor.coroutines;

import app.pelledor.ui.fragments.ReportsFragment;
import pro.pelledor.R;
import app.util3.AppHelpers;

/**
 * Kind 0 navigates from the reports fragment along the action to the pro fragment and returns
 * unit. Any other kind returns 4dp in pixels as a Float, so callers must expect either type.
 */
public final class ReportsFragmentAction extends md.i_2 implements ld.a_2 {
    public final int kind;
    public final ReportsFragment fragment;

    public ReportsFragmentAction(ReportsFragment reportsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = reportsFragment;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                dc.d0_2.M(vd.a0_2.h(this.fragment), R.id.reportsFragment, new h1.a_2(R.id.action_reportsFragment_to_proFragment));
                return zc.v_2.a;
            default:
                return Float.valueOf(AppHelpers.dpToPx(this.fragment.requireContext(), 4));
        }
    }
}
