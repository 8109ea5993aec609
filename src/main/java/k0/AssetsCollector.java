package k0;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat's transition name under the name its callers use. */
public final class AssetsCollector {
    private AssetsCollector() {
    }

    public static String collectAssets(View view) {
        return ViewCompat.getTransitionName(view);
    }
}
