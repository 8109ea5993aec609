/*
 * Supplies a new h1.n_2 built from the nav_main back-stack entry of the fragment. The kind value
 * has no effect on the result: every case, 0 through 18 and any other number, calls the same
 * method.
 */
package app.ui.sheets;

import pro.pelledor.R;

public final class NavMainProvider extends md.i_2 implements ld.a_2 {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;
    public NavMainProvider(androidx.fragment.app.Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }


    /**
     * The switch picks no different path; for example kind 3 and kind 99 both return
     * getNavController().
     */
    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                return getNavController();
            case 1:
                return getNavController();
            case 2:
                return getNavController();
            case 3:
                return getNavController();
            case 4:
                return getNavController();
            case 5:
                return getNavController();
            case 6:
                return getNavController();
            case 7:
                return getNavController();
            case 8:
                return getNavController();
            case 9:
                return getNavController();
            case 10:
                return getNavController();
            case 11:
                return getNavController();
            case 12:
                return getNavController();
            case 13:
                return getNavController();
            case 14:
                return getNavController();
            case 15:
                return getNavController();
            case 16:
                return getNavController();
            case 17:
                return getNavController();
            case 18:
                return getNavController();
            default:
                return getNavController();
        }
    }

    public final h1.n_2 getNavController() {
        // The back-stack entry is looked up on each call, not at construction, so the result
        // reflects the back stack at the moment of the call and is a new object each time.
        return new h1.n_2(vd.a0_2.h(fragment).getBackStackEntry(R.id.nav_main));
    }
}
