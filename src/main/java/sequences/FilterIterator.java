/*
 * Takes one iterator from an Iterable when it is built and passes hasNext and next to it, so an
 * instance walks a single pass.
 */
package sequences;

import java.util.Iterator;

/** The iterator of an Iterable. */
public final class FilterIterator implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public FilterIterator(Iterable<Object> iterable) {
        this.iterator = iterable.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
