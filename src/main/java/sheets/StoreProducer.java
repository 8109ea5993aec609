package sheets;

import app.ui.sheets.BackStackEntryStoreSupplier;

import zc.l_2;

/** BackStackEntryStoreSupplier (the entry's view model store), under the name AccountFragment uses. */
public final class StoreProducer extends md.i_2 implements ld.a_2 {
    public final BackStackEntryStoreSupplier supplier;

    public StoreProducer(l_2 backStackEntryLazy, int index) {
        super(0);
        supplier = new BackStackEntryStoreSupplier(backStackEntryLazy, index);
    }

    @Override
    public Object b() {
        return supplier.b();
    }
}
