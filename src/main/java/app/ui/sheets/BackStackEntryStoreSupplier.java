/*
 * Supplies a ViewModelStore on demand: b() forwards to getViewModelStore(), which reads the object
 * held by backStackEntryLazy through getValue(), casts it to n_2, passes it with the label
 * "backStackEntry" to d0_2.j, and returns its g() result. Both methods switch on index, yet every
 * branch, default included, runs the same steps, so the result never depends on index. Beyond its
 * two final fields the object keeps no state, so repeated calls differ only if getValue() hands
 * back a different object.
 */
package app.ui.sheets;

import androidx.lifecycle.ViewModelStore;
import dc.d0_2;
import app.pelledor.navigation.n_2;
import ld.a_2;
import md.i_2;
import zc.e_2;
import zc.l_2;

public final class BackStackEntryStoreSupplier extends i_2 implements a_2 {

    /**
     * Chooses a switch branch in b() and getViewModelStore(); values 0 through 18 and any other
     * int, negative ones included, all lead to the same steps and the same store.
     */
    public final int index;

    /**
     * Typed e_2 while the constructor accepts an l_2, so the assignment compiles only because l_2
     * is assignable to e_2; the field is read solely through getValue(), once per
     * getViewModelStore() call.
     */
    public final e_2 backStackEntryLazy;


    /**
     * Only stores its arguments; getValue() is not called here, so nothing behind
     * backStackEntryLazy is requested until b() or getViewModelStore() runs.
     */
    public BackStackEntryStoreSupplier(l_2 backStackEntryLazy, int index) {
        // The i_2 constructor runs before index and backStackEntryLazy are assigned, so it cannot
        // observe either field.
        super(0);

        this.index = index;
        this.backStackEntryLazy = backStackEntryLazy;
    }

    /**
     * Typed Object, but every case and the default return getViewModelStore(), so the value handed
     * back is always that ViewModelStore, or the exception that method raised propagates.
     */
    @Override public final Object b() {

        switch ( index ) {
            case 0: {
                return getViewModelStore();
            }
            case 1: {
                return getViewModelStore();
            }
            case 2: {
                return getViewModelStore();
            }
            case 3: {
                return getViewModelStore();
            }
            case 4: {
                return getViewModelStore();
            }
            case 5: {
                return getViewModelStore();
            }
            case 6: {
                return getViewModelStore();
            }
            case 7: {
                return getViewModelStore();
            }
            case 8: {
                return getViewModelStore();
            }
            case 9: {
                return getViewModelStore();
            }
            case 10: {
                return getViewModelStore();
            }
            case 11: {
                return getViewModelStore();
            }
            case 12: {
                return getViewModelStore();
            }
            case 13: {
                return getViewModelStore();
            }
            case 14: {
                return getViewModelStore();
            }
            case 15: {
                return getViewModelStore();
            }
            case 16: {
                return getViewModelStore();
            }
            case 17: {
                return getViewModelStore();
            }
            case 18: {
                return getViewModelStore();
            }
            default: return getViewModelStore();
        }
    }

    /**
     * Calls getValue() again on each invocation and caches nothing; a value that is not an n_2
     * fails with ClassCastException at the cast, and the g() result is returned unchanged as the
     * store.
     */
    public final ViewModelStore getViewModelStore() {

        switch ( index ) {
            case 0: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 1: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 2: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 3: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 4: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 5: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 6: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 7: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 8: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 9: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 10: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 11: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 12: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 13: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 14: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 15: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 16: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 17: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            case 18: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
            // Any index outside 0 to 18 lands here and follows exactly the steps of the numbered
            // cases.
            default: {
                n_2 backStackEntry = (n_2) backStackEntryLazy.getValue();
                d0_2.j( backStackEntry, "backStackEntry" );
                return backStackEntry.g();
            }
        }
    }
}
