/*
 * Backup state for a restore that ended with an error. Like BackupFailed it holds the Throwable
 * and takes equality, hash and text from it, but as a separate type, so an instanceof check tells
 * a failed restore from a failed backup.
 */
package app.backup;

import dc.d0_2;

public final class RestoreFailed extends BackupState {

    public final Throwable cause;

    public RestoreFailed(Throwable cause) {
        super();
        d0_2.k(cause, "e");
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreFailed)) {
            return false;
        }
        RestoreFailed restoreFailed = (RestoreFailed) obj;
        if (!d0_2.e(this.cause, restoreFailed.cause)) {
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
        return "RestoreFailed(e=" + this.cause + ")";
    }
}
