package paging;

import androidx.paging.LoadState;

import java.util.ArrayDeque;

/**
 * Stand-in for paging's package-private AccessorState (the remote mediator's state), which the
 * served library keeps private: app/pelledor/core/DispatchLambda ids 17 to 20 read and set it.
 * states holds one block state per LoadType ordinal (1 unblocked, 2 completed, 3 requires refresh),
 * errors the error of each (NavCallbackLambda's cases 1 and 2 read them too).
 */
public final class LoadStateTracker {
    public final int[] states = {1, 1, 1};
    public final LoadState.Error[] errors = new LoadState.Error[3];
    public final ArrayDeque<LoadEntry> entries = new ArrayDeque<>();
    public boolean invalidated;
}
