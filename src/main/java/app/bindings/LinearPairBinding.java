/*
 * Holds a LinearLayout root, a second LinearLayout and a TextView that is reachable under two
 * names. a() has a single default branch, so the variant passed to the constructor is stored but
 * never changes what getRoot returns.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearPairBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final LinearLayout root;
    public final LinearLayout secondRoot;
    public final TextView secondText;
    // The waiting dialog's name of the same view
    public final TextView label;

    public LinearPairBinding(LinearLayout rootView, LinearLayout secondRoot, TextView secondText, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.secondRoot = secondRoot;
        this.secondText = secondText;
        this.label = secondText;
    }

    public final View a() {
        int variant = this.variant;
        LinearLayout root = this.root;
        switch (variant) {
            default: return root;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
