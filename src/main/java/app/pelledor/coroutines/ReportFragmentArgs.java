/*
 * Holds the report screen's required reportId argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException if the key is missing. Equality, hash and string form use only that id.
 */
package app.pelledor.coroutines;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ReportFragmentArgs implements NavArgs {
    public final int reportId;

    public ReportFragmentArgs(int i) {
        this.reportId = i;
    }

    public static final ReportFragmentArgs fromBundle(Bundle bundle) {
        dc.d0_2.k(bundle, "bundle");
        bundle.setClassLoader(ReportFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("reportId")) {
            throw new IllegalArgumentException("Required argument \"reportId\" is missing and does not have an android:defaultValue");
        }
        return new ReportFragmentArgs(bundle.getInt("reportId"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ReportFragmentArgs) && this.reportId == ((ReportFragmentArgs) obj).reportId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so report 42 hashes to 42.
        return Integer.hashCode(this.reportId);
    }

    @Override
    public final String toString() {
        return "ReportFragmentArgs(reportId=" + this.reportId + ")";
    }
}
