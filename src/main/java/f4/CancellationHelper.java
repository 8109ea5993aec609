package f4;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs a batch of SQL statements on one database, in order (DefaultDataSeeder's seed batches).
 */
public final class CancellationHelper {
    private CancellationHelper() {
    }

    public static void execStatements(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
