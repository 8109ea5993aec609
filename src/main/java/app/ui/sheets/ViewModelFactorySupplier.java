/*
 * Supplies a ViewModelProvider.Factory on demand: b() forwards to getViewModelFactory(), which
 * takes the fragment's activity through requireActivity(), reads the object held by
 * backStackEntryLazy through getValue(), casts it to n_2, passes it with a label to d0_2.j, and
 * returns what a0_2.g produces from the activity and that object. Both methods switch on index,
 * but every branch, default included, runs the same steps, so the result never depends on index.
 * Because requireActivity() comes first, the fragment must be attached to an activity whenever a
 * factory is requested.
 */
package app.ui.sheets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import dc.d0_2;
import app.pelledor.navigation.n_2;
import ld.a_2;
import md.i_2;
import vd.a0_2;
import zc.e_2;
import zc.l_2;

public final class ViewModelFactorySupplier extends i_2 implements a_2 {

    /**
     * Chooses a switch branch in b() and getViewModelFactory(); values 0 through 18 and any other
     * int, negative ones included, all lead to the same steps.
     */
    public final int index;

    /**
     * Only its activity is used, and requireActivity() is called per request rather than in the
     * constructor, so the supplier may be created before the fragment is attached as long as b()
     * is called afterwards.
     */
    public final Fragment fragment;

    /**
     * Typed e_2 while the constructor accepts an l_2, so the assignment compiles only because l_2
     * is assignable to e_2; it is read solely through getValue(), once per getViewModelFactory()
     * call.
     */
    public final e_2 backStackEntryLazy;


    /**
     * Keeps the three arguments as given; neither requireActivity() nor getValue() runs at
     * construction.
     */
    public ViewModelFactorySupplier(Fragment fragment, l_2 backStackEntryLazy, int index) {
        // The i_2 constructor runs before the three fields are assigned, so it cannot observe any
        // of them.
        super( 0 );

        this.index = index;
        this.fragment = fragment;
        this.backStackEntryLazy = backStackEntryLazy;
    }

    /**
     * Typed Object, but every case and the default delegate to getViewModelFactory(), so callers
     * get that factory or the exception it raised.
     */
    @Override
    public final Object b() {

        switch ( index ) {
            case 0: {
                return getViewModelFactory();
            }
            case 1: {
                return getViewModelFactory();
            }
            case 2: {
                return getViewModelFactory();
            }
            case 3: {
                return getViewModelFactory();
            }
            case 4: {
                return getViewModelFactory();
            }
            case 5: {
                return getViewModelFactory();
            }
            case 6: {
                return getViewModelFactory();
            }
            case 7: {
                return getViewModelFactory();
            }
            case 8: {
                return getViewModelFactory();
            }
            case 9: {
                return getViewModelFactory();
            }
            case 10: {
                return getViewModelFactory();
            }
            case 11: {
                return getViewModelFactory();
            }
            case 12: {
                return getViewModelFactory();
            }
            case 13: {
                return getViewModelFactory();
            }
            case 14: {
                return getViewModelFactory();
            }
            case 15: {
                return getViewModelFactory();
            }
            case 16: {
                return getViewModelFactory();
            }
            case 17: {
                return getViewModelFactory();
            }
            case 18: {
                return getViewModelFactory();
            }
            default: {
                return getViewModelFactory();
            }
        }
    }

    /**
     * Order matters: requireActivity() runs before getValue(), so with a detached fragment it
     * throws IllegalStateException and the value behind backStackEntryLazy is never requested. A
     * getValue() result that is not an n_2 fails with ClassCastException at the cast.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {

        switch ( index ) {
            case 0: {
                FragmentActivity requireActivity = this.fragment.requireActivity();

                // A null from getValue() passes the cast and goes on to d0_2.j with the label
                // "backStackEntry".
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                // a0_2.g is called on every request with the activity and the cast value; this
                // class keeps no reference to what it returns, so any reuse of a factory would
                // have to come from a0_2.g itself.
                return a0_2.g( requireActivity, backStackEntry );
            }


            case 1: {
                FragmentActivity requireActivity = this.fragment.requireActivity();

                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );

                return a0_2.g( requireActivity, backStackEntry );
            }
            case 2: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 3: {
                FragmentActivity requireActivity = this.fragment.requireActivity();

                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );

                return a0_2.g( requireActivity, backStackEntry );
            }
            case 4: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 5: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 6: {
                FragmentActivity requireActivity = this.fragment.requireActivity();

                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );

                return a0_2.g( requireActivity, backStackEntry );
            }
            case 7: {
                FragmentActivity requireActivity = this.fragment.requireActivity();

                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );

                return a0_2.g( requireActivity, backStackEntry );
            }
            case 8: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 9: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 10: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 11: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 12: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 13: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 14: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 15: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }

            case 16: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 17: {
                FragmentActivity requireActivity = this.fragment.requireActivity();

                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }
            case 18: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return a0_2.g( requireActivity, backStackEntry );
            }

            // Any index outside 0 to 18 lands here and follows exactly the steps of the numbered
            // cases.
            default: {
                FragmentActivity requireActivity = this.fragment.requireActivity();

                n_2 backStackEntry = (n_2) this.backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );

                return a0_2.g( requireActivity, backStackEntry );
            }
        }
    }
}
