/*
 * Immutable key holding the id and time of a first entry and a last entry. It is compared and
 * hashed on all four values and printed under the TransactionPagingKey label.
 */
package app.model;

public final class PatchSink {
    public final long firstTime;
    public final int firstId;
    public final long lastTime;
    public final int lastId;

    /**
     * Takes the ids first and then the times, though the fields and toString list firstTime,
     * firstId, lastTime, lastId.
     */
    public PatchSink(
            final int firstId,
            final int lastId,
            final long firstTime,
            final long lastTime
    ) {
        this.firstTime = firstTime;
        this.firstId = firstId;
        this.lastTime = lastTime;
        this.lastId = lastId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PatchSink)) return false;
        final var o = (PatchSink) other;
        if (this.firstTime != o.firstTime) return false;
        if (this.firstId != o.firstId) return false;
        if (this.lastTime != o.lastTime) return false;
        if (this.lastId != o.lastId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from firstTime and folds in the rest with a factor of 31.
        var result = Long.hashCode(this.firstTime);
        result = result * 31 + Integer.hashCode(this.firstId);
        result = result * 31 + Long.hashCode(this.lastTime);
        result = result * 31 + Integer.hashCode(this.lastId);
        return result;
    }

    @Override
    public final String toString() {
        return "TransactionPagingKey(firstTime=" + this.firstTime + ", firstId=" + this.firstId
                + ", lastTime=" + this.lastTime + ", lastId=" + this.lastId + ")";
    }
}
