package state;

import androidx.savedstate.SavedStateRegistryOwner;

/** A saved-state registry owner, under the name the merged helpers take. */
public interface SavedStateOwner extends SavedStateRegistryOwner {
}
