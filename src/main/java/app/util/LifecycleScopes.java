/*
 * Three static aliases that each return the owner's lifecycleScope from lifecycle-ktx. That scope
 * is cancelled when the owner's lifecycle is destroyed.
 */
package app.util;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** lifecycle-ktx's lifecycleScope under the name its callers use. */
public final class LifecycleScopes {
    /**
     * The private constructor leaves the class with static calls only.
     */
    private LifecycleScopes() {
    }

    public static LifecycleCoroutineScope getScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope fromOwner(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
