package app.model;

/**
 * A stored transaction as the edit and delete paths read it: id, asset (ownerId), time, and the
 * income (previousValue) and expense (currentValue), each null when not set.
 */
public final class TimeSlot {
    public final int id;
    public final int ownerId;
    public final long timestamp;
    public final Long previousValue;
    public final Long currentValue;

    public TimeSlot(int id, int ownerId, long timestamp, Long previousValue, Long currentValue) {
        this.id = id;
        this.ownerId = ownerId;
        this.timestamp = timestamp;
        this.previousValue = previousValue;
        this.currentValue = currentValue;
    }
}
