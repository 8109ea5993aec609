/*
 * Holds the currency editor's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires currencyId and throws IllegalArgumentException without it, while isNew falls back to
 * false when absent. Equality, hashing and the string form use both fields.
 */
package app.pelledor.coroutines;

import android.os.Bundle;

public final class CurrencyFragmentArgs implements androidx.navigation.NavArgs {
    public final int currencyId;
    public final boolean isNew;

    public CurrencyFragmentArgs(int i, boolean z) {
        this.currencyId = i;
        this.isNew = z;
    }

    public static final CurrencyFragmentArgs fromBundle(Bundle bundle) {
        dc.d0_2.k(bundle, "bundle");
        // Setting the class loader first lets the Bundle unparcel its contents with this app's
        // classes.
        bundle.setClassLoader(CurrencyFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("currencyId")) {
            throw new IllegalArgumentException("Required argument \"currencyId\" is missing and does not have an android:defaultValue");
        }
        int i = bundle.getInt("currencyId");
        boolean z = false;
        if (bundle.containsKey("isNew")) {
            z = bundle.getBoolean("isNew");
        }
        return new CurrencyFragmentArgs(i, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrencyFragmentArgs)) {
            return false;
        }
        CurrencyFragmentArgs currencyFragmentArgs = (CurrencyFragmentArgs) obj;
        if (this.currencyId != currencyFragmentArgs.currencyId || this.isNew != currencyFragmentArgs.isNew) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: currencyId 7 with isNew true gives 7 * 31 + 1 = 218.
        return (Integer.hashCode(this.currencyId) * 31) + (this.isNew ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CurrencyFragmentArgs(currencyId=" + this.currencyId + ", isNew=" + this.isNew + ")";
    }
}
