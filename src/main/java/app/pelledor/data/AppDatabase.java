package app.pelledor.data;

import app.query.AssetCurrencyDao;
import app.query.TransactionReportDao;

import app.scheduling.SingleVersionMigration;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.seed.DefaultDataSeeder;

import work.VersionMigration;

public abstract class AppDatabase extends RoomDatabase {

    public abstract AssetCurrencyDao budgetDao();

    public abstract TransactionReportDao transactionDao();

    public static final VersionMigration migration5To6 = new VersionMigration(5, 0);

    public static final SingleVersionMigration migration1 = new SingleVersionMigration(1);

    /**
     * Lists index and sqlite_autoindex names as well as tables; only the first eleven, the tables,
     * are handed to the invalidation tracker.
     */
    public static final String[] tableNames = new String[]{
            "assets", "currencies", "labels", "transactions", "transaction_labels",
            "reports", "report_assets", "report_labels_incl", "report_labels_excl", "budgets",
            "accu_cache", "index_transactions_asset_id_time_income_expense", "index_accu_cache_asset_id_range_start_range_end",
            "sqlite_autoindex_transaction_labels_1", "sqlite_autoindex_report_assets_1",
            "sqlite_autoindex_report_labels_incl_1", "sqlite_autoindex_report_labels_excl_1",
            "sqlite_autoindex_budgets_1"
    };
    /**
     * volatile so an instance written by one thread is seen by readers on other threads.
     */
    public static volatile app.pelledor.data.AppDatabase INSTANCE;

    /**
     * The one database of the app, file "pelledor"; DefaultDataSeeder fills a new file.
     */
    public static AppDatabase getInstance(Context context) {
        AppDatabase db = INSTANCE;
        if (db == null) {
            synchronized (AppDatabase.class) {
                db = INSTANCE;
                if (db == null) {
                    db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "pelledor")
                            .addCallback(new DefaultDataSeeder())
                            // Backups copy the file and restores copy over it, so the file itself
                            // must hold every committed change (no write-ahead log beside it).
                            .setJournalMode(JournalMode.TRUNCATE)
                            .build();
                    INSTANCE = db;
                }
            }
        }
        return db;
    }

    /**
     * Room's create and open steps for app.scheduling.OpenDelegate, which lives outside this class
     * and so cannot reach the protected members.
     */
    public void dispatchCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    public void dispatchOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

}
