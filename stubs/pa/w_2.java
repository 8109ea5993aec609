package pa;

import android.content.SharedPreferences;

/** Stand-in for Firebase Performance's DeviceCacheManager (not served): a is its preferences. */
public final class w_2 {
    public SharedPreferences a;
}
