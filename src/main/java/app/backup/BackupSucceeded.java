/*
 * Backup state for a finished backup, holding its time and size. Equality compares both fields,
 * and the text form lists them.
 */
package app.backup;

public final class BackupSucceeded extends BackupState {

    public final long time;

    public final int size;

    public BackupSucceeded(long time, int size) {
        this.time = time;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupSucceeded)) {
            return false;
        }
        BackupSucceeded backupSucceeded = (BackupSucceeded) obj;
        long otherTime = backupSucceeded.time;
        if (this.time != otherTime) {
            return false;
        }
        if (this.size != backupSucceeded.size) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × Long.hashCode(time) + size, so time 1 and size 2 give 31 + 2 = 33,
        // consistent with equality on the same two fields.
        int timeHash = Long.hashCode(this.time) * 31;
        return Integer.hashCode(this.size) + timeHash;
    }

    @Override
    public final String toString() {
        return "BackupSucceeded(time=" + this.time + ", size=" + this.size + ")";
    }
}
