package lambdas;

import androidx.fragment.app.Fragment;

import app.ui.sheets.NavMainProvider;

/** NavMainProvider (the nav_main graph's back-stack entry), under the name CurrencyFragment uses. */
public final class OwnerProducer extends md.i_2 implements ld.a_2 {
    public final NavMainProvider provider;

    public OwnerProducer(Fragment fragment, int kind) {
        super(0);
        provider = new NavMainProvider(fragment, kind);
    }

    @Override
    public Object b() {
        return provider.b();
    }
}
