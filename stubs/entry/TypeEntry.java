// Stand-in for kotlinx-serialization's internal cache entry (CacheEntry), which the served library
// keeps internal: the value TypeCache holds per class for its kinds other than 0.
package entry;

public final class TypeEntry {
    /** The serializer cached for the class, set once it is found. */
    public volatile Object serializer;
}
