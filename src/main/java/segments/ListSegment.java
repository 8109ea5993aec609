package segments;

/** A segment of a concurrent linked list (kotlinx's Segment): its id and removal. */
public abstract class ListSegment extends SegmentNode {
    public final long id;

    protected ListSegment(long id) {
        this.id = id;
    }

    public abstract boolean isRemoved();

    public abstract void remove();
}
