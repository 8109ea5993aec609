package work;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A migration from startVersion to the next version; kind is the id of the merged migration class
 * (0 is AppDatabase.migration5To6). No schema change belongs to these versions, so migrate has
 * nothing to run.
 */
public final class VersionMigration extends Migration {
    public final int kind;

    public VersionMigration(int startVersion, int kind) {
        super(startVersion, startVersion + 1);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
