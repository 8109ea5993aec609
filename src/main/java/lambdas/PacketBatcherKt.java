package lambdas;

import androidx.fragment.app.Fragment;

import app.ui.sheets.ViewModelFactorySupplier;

import zc.l_2;

/** ViewModelFactorySupplier (the entry's Hilt view model factory), under the name CurrencyFragment uses. */
public final class PacketBatcherKt extends md.i_2 implements ld.a_2 {
    public final ViewModelFactorySupplier supplier;

    public PacketBatcherKt(Fragment fragment, l_2 backStackEntryLazy, int index) {
        super(0);
        supplier = new ViewModelFactorySupplier(fragment, backStackEntryLazy, index);
    }

    @Override
    public Object b() {
        return supplier.b();
    }
}
