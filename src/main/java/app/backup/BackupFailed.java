/*
 * Backup state for a backup that ended with an error. It holds the Throwable, and its equality,
 * hash and text form all come from that cause alone, so two failures with equal causes compare
 * equal.
 */
package app.backup;

import dc.d0_2;

public final class BackupFailed extends BackupState {

    public final Throwable cause;

    public BackupFailed(Throwable cause) {
        super();
        d0_2.k(cause, "e");
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupFailed)) {
            return false;
        }
        BackupFailed backupFailed = (BackupFailed) obj;
        if (!d0_2.e(this.cause, backupFailed.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "BackupFailed(e=" + this.cause + ")";
    }
}
