package h1;

import androidx.navigation.NavBackStackEntry;

/** The back-stack entry under the short name NavMainProvider returns it (app.pelledor.navigation.n_2). */
public final class n_2 extends app.pelledor.navigation.n_2 {
    public n_2(NavBackStackEntry entry) {
        super(entry);
    }
}
