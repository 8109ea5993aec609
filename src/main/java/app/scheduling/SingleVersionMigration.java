package app.scheduling;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A migration over one version step, from startVersion to startVersion + 1. The app's database is
 * at version 1 and no step changes its schema, so migrate has nothing to run.
 */
public final class SingleVersionMigration extends Migration {
    public SingleVersionMigration(int startVersion) {
        super(startVersion, startVersion + 1);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
