package di;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Entry points of the singleton component (ApplicationModuleImpl): the fragment get-context fix
 * flag, left at Hilt's default.
 */
public interface SingletonEntryPoint extends SingletonComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    @Override
    default Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
