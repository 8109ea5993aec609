/*
 * Concrete Room database behind AppDatabase. It tells Room which eleven tables to watch for
 * changes, builds the SQLite open helper around OpenDelegate, and lazily creates one instance of
 * each DAO. clearAllTables deletes from the first eleven entries of AppDatabase.tableNames, so
 * those entries must stay the same tables as the tracker list. No auto-migrations, auto-migration
 * specs or type converters are declared.
 */
package app.pelledor.data;

import android.content.Context;

import app.query.AssetCurrencyDao;
import app.query.TransactionReportDao;


import app.scheduling.OpenDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Set once under the lock in budgetDao; volatile so the unlocked first read sees a fully built
   * DAO.
   */
  public volatile AssetCurrencyDao _budgetDao;

  public volatile TransactionReportDao _transactionDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so only the listed tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "assets","currencies","labels","transactions","transaction_labels","reports","report_assets","report_labels_incl","report_labels_excl","budgets","accu_cache");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(
      final DatabaseConfiguration config) {
    // RoomOpenHelper compares the two string arguments with the identity hashes stored in the file
    // when it opens; OpenDelegate gets 1 for both numeric arguments.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new OpenDelegate(this, 1, 1), "a1316c2b2c1fa0a76f6ddf77a0565bca", "b5847ce55948d795d9abad68be357bd3");
    final Context context = config.context;
    final String name = config.name;
    final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(configuration);
    return _helper;
  }

  /**
   * Empties every table in one transaction, then compacts the file.
   */
  @Override
  public final void clearAllTables() {
    // Rejects calls on the main thread, since the deletes and VACUUM can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The bound 11 covers only the table names; the later tableNames entries are indexes, which
      // have no rows to delete.
      for (int i = 0; i < 11; i++) {
        _db.execSQL("DELETE FROM `" + tableNames[i] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls it back if any DELETE threw, leaving every table
      // as it was.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List getAutoMigrations(
      final Map autoMigrations) {
    return Arrays.asList();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(TransactionReportDao.class, Collections.emptyList());
    _typeConvertersMap.put(AssetCurrencyDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final AssetCurrencyDao budgetDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check inside the lock stops two threads from each building one.
    if (_budgetDao != null) {
      return _budgetDao;
    } else {
      synchronized(this) {
        if(_budgetDao == null) {
          _budgetDao = new AssetCurrencyDao(this);
        }
        return _budgetDao;
      }
    }
  }

  @Override
  public final TransactionReportDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionReportDao(this);
        }
        return _transactionDao;
      }
    }
  }
}
