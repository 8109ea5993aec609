package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

/**
 * Window insets of the list and edit screens (id 5 CurrenciesFragment, 7 LabelFragment): the
 * screen is padded clear of the system bars, and the insets are passed on.
 */
public final class FragmentInsetsListener implements OnApplyWindowInsetsListener {
    public final Fragment fragment;
    public final int id;

    public FragmentInsetsListener(Fragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
