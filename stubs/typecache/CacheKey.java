// Stand-in for kotlinx-serialization's internal DescriptorSchemaCache.Key: a key told apart by its
// id, compared by identity.
package typecache;

public final class CacheKey {
    public final int id;

    public CacheKey(int id) {
        this.id = id;
    }
}
