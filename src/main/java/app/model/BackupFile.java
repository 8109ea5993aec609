/*
 * Immutable record of one stored backup: its id, name, optional size and creation time. equals
 * compares all four, and toString prints them under the Backup label.
 */
package app.model;

public final class BackupFile {
    public final String fileId;
    public final String fileName;
    public final Long fileSize;
    public final long createdTime;

    /**
     * fileSize is a boxed Long so it can be absent.
     */
    public BackupFile(final String fileId, final String fileName, final Long fileSize,
            final long createdTime) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.createdTime = createdTime;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupFile)) return false;
        final var o = (BackupFile) other;
        if (!dc.d0_2.e(this.fileId, o.fileId)) return false;
        if (!dc.d0_2.e(this.fileName, o.fileName)) return false;
        if (!dc.d0_2.e(this.fileSize, o.fileSize)) return false;
        if (this.createdTime != o.createdTime) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // fileId and fileName are hashed without a null guard, so both must be non-null here. A
        // null fileSize adds 0, and createdTime goes in through Long.hashCode.
        var result = this.fileId.hashCode();
        result = result * 31 + this.fileName.hashCode();
        result = result * 31 + (this.fileSize == null ? 0 : this.fileSize.hashCode());
        result = result * 31 + Long.hashCode(this.createdTime);
        return result;
    }

    @Override
    public final String toString() {
        return "Backup(fileId=" + this.fileId + ", fileName=" + this.fileName + ", fileSize="
                + this.fileSize + ", createdTime=" + this.createdTime + ")";
    }
}
