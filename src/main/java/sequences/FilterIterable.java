/*
 * Lets a Kotlin Sequence be walked as a Java Iterable, as in a for-each loop; each iterator() call
 * asks the sequence again.
 */
package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** A sequence seen as an Iterable. */
public final class FilterIterable implements Iterable<Object> {
    public final Sequence<Object> sequence;

    public FilterIterable(Sequence<Object> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
