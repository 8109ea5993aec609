/*
 * Keeps a fixed reference to a reports fragment and adds no behavior.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.ReportsFragment;

public final class ReportsFragmentRef {
    public final ReportsFragment fragment;

    public ReportsFragmentRef(ReportsFragment reportsFragment) {
        this.fragment = reportsFragment;
    }
}
