package segments;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A node of a concurrent linked list (kotlinx's ConcurrentLinkedListNode): its next link. */
public abstract class SegmentNode {
    public volatile Object _next;

    public static final AtomicReferenceFieldUpdater<SegmentNode, Object> updater =
            AtomicReferenceFieldUpdater.newUpdater(SegmentNode.class, Object.class, "_next");
}
