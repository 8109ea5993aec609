package ic;

import java.util.concurrent.ConcurrentHashMap;

/** A client's attributes, by key. */
public final class AttributeStore extends ConcurrentHashMap<Object, Object> {
}
