package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lifecycle's CreationExtras under the name the copied MutableExtras extends: the extras by key,
 * in a map of its own (the served class keeps its map internal).
 */
public abstract class DelayedWorkItem extends CreationExtras {
    public final Map map = new LinkedHashMap();

    @Override
    public <T> T get(Key<T> key) {
        return (T) map.get(key);
    }
}
