/*
 * Room migration from schema 11 to 12 that adds a non-null out_of_quota_policy column to workspec.
 */
package app.scheduling;

public final class WorkSpecMigration11To12 extends androidx.room.migration.Migration {
    public static final WorkSpecMigration11To12 INSTANCE = new WorkSpecMigration11To12();

    public WorkSpecMigration11To12() {
        super(11, 12);
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // The DEFAULT is required because SQLite cannot add a NOT NULL column to an existing table
        // without one. Existing rows receive 0.
        database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
}
