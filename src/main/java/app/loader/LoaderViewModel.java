/*
 * Keeps the LoaderInfo entries in an IndexedList, and is created through FACTORY. b tears them all
 * down: each loader gets a() and its abandoned flag set, the observer is detached, the loader's
 * listener is checked to be that same LoaderInfo and then cleared with the flags reset, and
 * finally the list is emptied.
 */
package app.loader;

import androidx.lifecycle.a1_2;

import collection.IndexedList;

public final class LoaderViewModel extends a1_2 {

    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory(0);

    public final IndexedList loaders = new IndexedList();

    public boolean destroyed = false;

    @Override
    public final void b() {
        IndexedList indexedList = this.loaders;
        int size = indexedList.size();
        // Destroy every loader, then clear the list.
        for (int i = 0; i < size; i++) {
            LoaderInfo loaderInfo = (LoaderInfo) indexedList.valueAt(i);
            f1.b_2 loader = loaderInfo.loader;
            loader.a();
            loader.d = true;
            LoaderObserver loaderObserver = loaderInfo.callbacks;
            if (loaderObserver != null) {
                loaderInfo.i(loaderObserver);
                if (loaderObserver.deliveredData) {
                    loaderObserver.callback.getClass();
                }
            }
            f1.c_2 listener = loader.b;
            // A missing listener throws IllegalStateException and a different one throws
            // IllegalArgumentException. Either stops the loop, so the loaders already handled stay
            // torn down and the list is left uncleared.
            if (listener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (listener != loaderInfo) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            loader.b = null;
            loader.e = true;
            loader.c = false;
            loader.d = false;
            loader.f = false;
        }
        int count = indexedList.size;
        Object[] values = indexedList.values;
        // Nulling the slots up to size drops the references to the entries; size and garbage are
        // then reset to 0 and false.
        for (int i = 0; i < count; i = i + 1) {
            values[i] = null;
        }
        indexedList.size = 0;
        indexedList.garbage = false;
    }
}
