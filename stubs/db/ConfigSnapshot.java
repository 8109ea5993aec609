// Stand-in for Firebase Remote Config's stored set of values (Firebase is not served here).
package db;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigSnapshot {
    /** The fetch time of values that were never fetched. */
    public static final Date DEFAULT_DATE = new Date(0L);

    public final JSONObject configs;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization, long templateVersion) {
        // Only the values are kept: nothing here reads the fetch details.
        this.configs = configs;
    }
}
