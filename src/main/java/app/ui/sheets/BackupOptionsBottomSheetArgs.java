/*
 * Navigation arguments for the backup options sheet. They hold one flag, isRestore, which
 * fromBundle reads from a Bundle and which equals and hashCode compare by value.
 */
package app.ui.sheets;

import android.os.Bundle;

public final class BackupOptionsBottomSheetArgs implements androidx.navigation.NavArgs {

    public final boolean isRestore;

    public BackupOptionsBottomSheetArgs(boolean isRestore) {
        this.isRestore = isRestore;
    }

    public static final BackupOptionsBottomSheetArgs fromBundle(Bundle bundle) {
        dc.d0_2.k(bundle, "bundle");
        bundle.setClassLoader(BackupOptionsBottomSheetArgs.class.getClassLoader());
        // isRestore is optional: a bundle without the key gives false.
        boolean isRestore = bundle.containsKey("isRestore") ? bundle.getBoolean("isRestore") : false;
        return new BackupOptionsBottomSheetArgs(isRestore);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupOptionsBottomSheetArgs)) {
            return false;
        }
        BackupOptionsBottomSheetArgs other = (BackupOptionsBottomSheetArgs) obj;
        if (isRestore != other.isRestore) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int value = this.isRestore ? 1 : 0;
        // Maps true to 1 and false to 0, which matches equals, since equals compares only
        // isRestore.
        return value != 0 ? 1 : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BackupOptionsBottomSheetArgs(isRestore=");
        sb.append(isRestore);
        sb.append(')');
        return sb.toString();
    }
}
