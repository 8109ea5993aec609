package paging;

import androidx.paging.LoadType;
import androidx.paging.PagingState;

/**
 * Stand-in for a pending request of paging's package-private AccessorState (see LoadStateTracker):
 * the load type and the paging state it was asked for.
 */
public final class LoadEntry {
    public final LoadType kind;
    public PagingState status;

    public LoadEntry(LoadType kind, PagingState status) {
        this.kind = kind;
        this.status = status;
    }
}
