/*
 * Immutable set of options for opening a database: the context, the database name, the open-helper
 * callback, and flags for multiple instances and for allowing data loss. Only the context is
 * checked, and it must not be null.
 */
package database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import helpers.Utils;

public final class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Callback callback;
    public final Context context;
    public final String name;
    public final boolean multiInstance;
    public final boolean allowDataLoss;

    public DatabaseConfiguration(
            Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean multiInstance, boolean allowDataLoss
    ) {
        Utils.checkParameter(context, "context");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.multiInstance = multiInstance;
        this.allowDataLoss = allowDataLoss;
    }
}
