/*
 * Backup state for a finished restore that carries only a size. Equality and hash depend on that
 * number alone, so two restores of the same size compare equal whatever else differs.
 */
package app.backup;

import util.CancellationHelper;

public final class RestoreSucceeded extends BackupState {

    public final int size;

    public RestoreSucceeded(int size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreSucceeded)) {
            return false;
        }
        RestoreSucceeded restoreSucceeded = (RestoreSucceeded) obj;
        if (this.size != restoreSucceeded.size) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return CancellationHelper.appendAndBuild(new StringBuilder("RestoreSucceeded(size="), this.size, ")");
    }
}
