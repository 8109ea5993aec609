package app.backup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Backup failure state; two instances are equal when their causes are equal, so hashCode uses only
 * the cause.
 */
public final class BackupFailed extends BackupState {

    public final Throwable cause;

    public BackupFailed(Throwable cause) {
        super();
        Intrinsics.checkNotNullParameter(cause, "e");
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
        if (!Intrinsics.areEqual(this.cause, backupFailed.cause)) {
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
