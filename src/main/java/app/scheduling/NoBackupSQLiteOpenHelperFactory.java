/*
 * Builds framework SQLite open helpers from a caller's configuration. Only the configuration's
 * name and callback are kept, and both the no-backup directory and data loss on recovery are
 * forced on.
 */
package app.scheduling;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Creates open helpers for databases that must have a name, since they are kept in the
 * no-backup directory.
 */
public final class NoBackupSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public NoBackupSQLiteOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        String name = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // Both null and an empty name are rejected before any helper is built, so a configuration
        // without a name never reaches the framework helper.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException(
                    "Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The factory's own context is used, not the one in the caller's configuration, and the
        // two true arguments fill useNoBackupDirectory and allowDataLossOnRecovery, as the fields
        // read below show.
        SupportSQLiteOpenHelper.Configuration databaseConfiguration =
                new SupportSQLiteOpenHelper.Configuration(
                        context,
                        name,
                        callback,
                        true,
                        true);
        // Each field is read back from databaseConfiguration, so that object only carries the five
        // values into this constructor.
        SupportSQLiteOpenHelper sqliteOpenHelper =
                new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(
                        databaseConfiguration.context,
                        databaseConfiguration.name,
                        databaseConfiguration.callback,
                        databaseConfiguration.useNoBackupDirectory,
                        databaseConfiguration.allowDataLossOnRecovery);
        return sqliteOpenHelper;
    }

}
