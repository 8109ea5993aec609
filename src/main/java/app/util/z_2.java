package app.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** R8's short names of Kotlin's listOf and Hilt's fragment view-model factory, as their callers use them. */
public final class z_2 {
    private z_2() {
    }

    public static <T> List<T> N(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> O(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static ViewModelProvider.Factory D(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
