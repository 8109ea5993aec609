package k0;

import java.util.WeakHashMap;

/** ViewCompat's per-view map, as its callers read it. */
public final class ViewTags {
    public static final WeakHashMap<Object, Object> views = new WeakHashMap<>();

    private ViewTags() {
    }
}
