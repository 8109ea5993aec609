package app.scheduling;

import android.content.Context;

/**
 * Creates open helpers for databases that must have a name, since they are kept in the
 * no-backup directory.
 */
public final class NoBackupSQLiteOpenHelperFactory implements a2.e_2 {
    public final Context context;

    public NoBackupSQLiteOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final a2.f_2 b(a2.d_2 configuration) {
        String name = configuration.b;
        a2.c_2 callback = configuration.c;
        // A null or empty name is rejected, because the file has to be placed by name.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException(
                    "Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The configuration is rebuilt around this factory's context. The caller's name and
        // callback are kept.
        a2.d_2 databaseConfiguration =
                new a2.d_2(
                        context,
                        name,
                        callback,
                        true,
                        true);
        // The helper takes its fields from the rebuilt configuration, not from the caller's.
        a2.f_2 sqliteOpenHelper =
                new b2.g_2(
                        databaseConfiguration.a,
                        databaseConfiguration.b,
                        databaseConfiguration.c,
                        databaseConfiguration.d,
                        databaseConfiguration.e);
        return sqliteOpenHelper;
    }

}
