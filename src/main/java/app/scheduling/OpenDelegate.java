/*
 * Builds and checks the schema for Room's open helper. createAllTables runs the CREATE list in
 * order. dropAllTables drops the first eleven names in AppDatabase.tableNames, and
 * onValidateSchema checks that each of those eleven exists in sqlite_master. onCreate and onOpen
 * pass straight to the database's dispatch methods.
 */
package app.scheduling;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.pelledor.data.AppDatabase;

/**
 * Room's open-helper delegate for AppDatabase_Impl: creates the schema of database version 1 (the
 * tables, indexes and unique pairs that the app's SQL uses and AppDatabase.tableNames lists) and
 * hands the create and open steps back to the database. kind is the id of the merged delegate
 * class; kind 1 is this schema.
 */
public final class OpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * IF NOT EXISTS lets the list rerun on a file that already has some of these objects. The last
     * two entries keep a single identity-hash row at id 42, which INSERT OR REPLACE overwrites
     * rather than duplicates; Room checks that hash when it opens the file.
     */
    static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `assets` (`asset_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currency_id` INTEGER NOT NULL, `pos` REAL NOT NULL, `name` TEXT NOT NULL, `notes` TEXT, `color` INTEGER NOT NULL, `init_balance` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `trans` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `currencies` (`currency_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `secondary_name` TEXT, `symbol` TEXT NOT NULL, `symbol_after` INTEGER NOT NULL, `space` INTEGER NOT NULL, `format` INTEGER NOT NULL, `precision` INTEGER NOT NULL, `rounding` INTEGER NOT NULL, `def` TEXT)",
            "CREATE TABLE IF NOT EXISTS `labels` (`label_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_person` INTEGER NOT NULL, `name` TEXT NOT NULL, `notes` TEXT, `color` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `usages` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `transactions` (`transaction_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `asset_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `income` INTEGER, `expense` INTEGER, `notes` TEXT)",
            "CREATE INDEX IF NOT EXISTS `index_transactions_asset_id_time_income_expense` ON `transactions` (`asset_id`, `time`, `income`, `expense`)",
            "CREATE TABLE IF NOT EXISTS `transaction_labels` (`transaction_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, PRIMARY KEY(`transaction_id`, `label_id`))",
            "CREATE TABLE IF NOT EXISTS `reports` (`report_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pos` REAL NOT NULL, `name` TEXT NOT NULL, `a_range` INTEGER NOT NULL, `a_range_offset` INTEGER NOT NULL, `range_start` INTEGER NOT NULL, `range_end` INTEGER NOT NULL, `income` INTEGER NOT NULL, `expense` INTEGER NOT NULL, `all_labels` INTEGER NOT NULL, `filters_hash` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `report_assets` (`report_id` INTEGER NOT NULL, `asset_id` INTEGER NOT NULL, PRIMARY KEY(`report_id`, `asset_id`))",
            "CREATE TABLE IF NOT EXISTS `report_labels_incl` (`report_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, PRIMARY KEY(`report_id`, `label_id`))",
            "CREATE TABLE IF NOT EXISTS `report_labels_excl` (`report_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, PRIMARY KEY(`report_id`, `label_id`))",
            "CREATE TABLE IF NOT EXISTS `budgets` (`report_id` INTEGER NOT NULL, `asset_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, `budget` INTEGER NOT NULL, `expense` INTEGER NOT NULL, PRIMARY KEY(`report_id`, `asset_id`, `label_id`))",
            "CREATE TABLE IF NOT EXISTS `accu_cache` (`accu_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `asset_id` INTEGER NOT NULL, `range_start` INTEGER NOT NULL, `range_end` INTEGER NOT NULL, `income` INTEGER NOT NULL, `expense` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_accu_cache_asset_id_range_start_range_end` ON `accu_cache` (`asset_id`, `range_start`, `range_end`)",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1316c2b2c1fa0a76f6ddf77a0565bca')"
    };

    public final AppDatabase database;
    public final int kind;

    /**
     * version goes to Room's Delegate base; kind is only stored.
     */
    public OpenDelegate(AppDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Array order matters: each index statement must run after the CREATE TABLE it refers to.
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // The bound of 11 is fixed, so tableNames needs at least eleven entries or this throws
        // ArrayIndexOutOfBoundsException. Only those eleven names are dropped.
        for (int i = 0; i < 11; i++) {
            db.execSQL("DROP TABLE IF EXISTS `" + AppDatabase.tableNames[i] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Forwards to the database so its registered create callbacks run on the new file.
        database.dispatchCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Forwards to the database so its open callbacks run and it records the open connection.
        database.dispatchOpen(db);
    }

    /**
     * After a migration every table of the schema must be there.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Stops at the first missing table. If tableNames[4] is absent, the result is invalid with
        // that name followed by " is missing"; later names are not checked.
        for (int i = 0; i < 11; i++) {
            // The name is bound as a parameter, and try-with-resources closes the cursor even on
            // the early return.
            try (Cursor c = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new Object[]{AppDatabase.tableNames[i]})) {
                // An empty result means no table by that name; columns and indexes are not
                // compared.
                if (!c.moveToFirst()) {
                    return new RoomOpenHelper.ValidationResult(false, AppDatabase.tableNames[i] + " is missing");
                }
            }
        }
        // Every table was found, so the schema counts as valid with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
