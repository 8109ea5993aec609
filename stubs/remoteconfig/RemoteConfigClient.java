// Stand-in for Firebase Remote Config's client (Firebase is not served and its servers don't run
// here): it serves the defaults stored in its cache and any values set on it, which win over the
// defaults.
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import db.ConfigSnapshot;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RemoteConfigClient {
    public final Context context;
    public final DefaultsCache defaultsCache = new DefaultsCache();
    private final Map<String, String> values = new HashMap<>();

    protected RemoteConfigClient(Context context) {
        this.context = context;
    }

    /** There is no server to fetch from: nothing new is activated. */
    public Task<Boolean> sync() {
        return Tasks.forResult(false);
    }

    /** Sets a value as a fetch would, over the defaults (stand-in only). */
    public synchronized void setValue(String key, String value) {
        values.put(key, value);
    }

    /** The set value, else the default, else "". */
    public synchronized String getString(String key) {
        String value = values.get(key);
        if (value == null) {
            value = defaultsCache.defaults.get(key);
        }
        return value == null ? "" : value;
    }

    /** The defaults: each put replaces them with the snapshot's values. */
    public static final class DefaultsCache {
        private final Map<String, String> defaults = new HashMap<>();

        public synchronized Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
            defaults.clear();
            for (Iterator<String> keys = snapshot.configs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                defaults.put(key, snapshot.configs.optString(key));
            }
            return Tasks.forResult(snapshot);
        }
    }
}
