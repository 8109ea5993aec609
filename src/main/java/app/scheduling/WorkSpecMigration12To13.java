/*
 * Room migration from schema 12 to 13 that replaces NULLs in two workspec columns with fixed
 * values.
 */
package app.scheduling;

public final class WorkSpecMigration12To13 extends androidx.room.migration.Migration {

    public static final WorkSpecMigration12To13 INSTANCE = new WorkSpecMigration12To13();

    public WorkSpecMigration12To13() {
        super(12, 13);
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Only rows where the column is NULL are touched, so values already stored are left as
        // they are. Both statements run in order on the same database.
        database.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        database.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
