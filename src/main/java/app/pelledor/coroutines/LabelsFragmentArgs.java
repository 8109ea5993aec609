/*
 * Holds the labels screen's single navigation argument, isPeople, and rebuilds it from a Bundle.
 * It throws IllegalArgumentException when the key is absent, since the flag has no default.
 * Equality and the string form use that one flag.
 */
package app.pelledor.coroutines;

import android.os.Bundle;

public final class LabelsFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean isPeople;

    public LabelsFragmentArgs(boolean z) {
        this.isPeople = z;
    }

    public static final LabelsFragmentArgs fromBundle(Bundle bundle) {
        dc.d0_2.k(bundle, "bundle");
        bundle.setClassLoader(LabelsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("isPeople")) {
            throw new IllegalArgumentException("Required argument \"isPeople\" is missing and does not have an android:defaultValue");
        }
        return new LabelsFragmentArgs(bundle.getBoolean("isPeople"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LabelsFragmentArgs) && this.isPeople == ((LabelsFragmentArgs) obj).isPeople;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false; both branches give the same result for the same
        // flag.
        boolean z = this.isPeople;
        if (!z) {
            return z ? 1 : 0;
        }
        return 1;
    }

    @Override
    public final String toString() {
        return "LabelsFragmentArgs(isPeople=" + this.isPeople + ")";
    }
}
