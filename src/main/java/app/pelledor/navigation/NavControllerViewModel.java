package app.pelledor.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A ViewModel that keeps ViewModelStores in a map keyed by string. When it is cleared, it clears
 * every store and then empties the map, so those stores last only as long as this ViewModel.
 * toString lists the keys.
 */
public final class NavControllerViewModel extends ViewModel
        implements NavViewModelStoreProvider {
    public static final e1.c_2 factory =
            new e1.c_2(1);
    /**
     * LinkedHashMap keeps insertion order, so toString lists keys in the order they were added.
     */
    public final LinkedHashMap stores = new LinkedHashMap();

    @Override
    public final void onCleared() {
        Iterator it = this.stores.values().iterator();
        while (it.hasNext()) {
            ((ViewModelStore) it.next()).clear();
        }
        // The map is emptied only after each store is cleared, so no store is dropped while still
        // holding its ViewModels.
        this.stores.clear();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavControllerViewModel{");
        // The identity hash tells instances apart even when their key lists match.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("} ViewModelStores (");
        Iterator it = this.stores.keySet().iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }
}
