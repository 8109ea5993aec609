package sequences;

import kotlin.sequences.Sequence;

/** kotlin's Sequence, under the name the merged helpers use. */
public interface BackgroundTask<T> extends Sequence<T> {
}
