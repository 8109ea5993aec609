/*
 * Reads assets and currencies from a Room database and prepares the write statements for assets,
 * currencies, transactions and balances. The constructor builds thirteen QueryStatements, each
 * tied to the same database and a distinct selector number. findAssetById and findCurrencyById run
 * on the calling thread, map the first matching row to a model object and return null when nothing
 * matches. countAssets and observeCurrencyById instead pass a pooled query and a QueryCallable to
 * CoroutineQueries.execute together with the caller's continuation, and return whatever that call
 * returns.
 */
package app.query;

import android.database.Cursor;
import android.os.CancellationSignal;
import app.model.Asset;
import app.model.Currency;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import java.util.TreeMap;
import dao.BudgetDao;
import app.util.CoroutineQueries;
import app.util.CancellationHelper;
import dbaccess.DbUtil;

public final class AssetCurrencyDao implements BudgetDao {
   public final QueryStatements clearAssetStatement;
   public final QueryStatements clearCurrencyStatement;
   public final QueryStatements clearTransactionStatement;
   /**
    * Every statement and query in this class uses this database.
    */
   public final RoomDatabase database;
   public final QueryStatements deleteAssetStatement;
   public final QueryStatements deleteCurrencyStatement;
   public final QueryStatements deleteTransactionStatement;
   public final QueryStatements insertAssetStatement;
   public final QueryStatements insertBalanceStatement;
   public final QueryStatements insertCurrencyStatement;
   public final QueryStatements insertTransactionStatement;
   public final QueryStatements updateAssetStatement;
   public final QueryStatements updateCurrencyStatement;
   public final QueryStatements updateTransactionStatement;

   /**
    * Selectors 0 to 3 go to the asset fields, 4 to 7 to currency, 8 to 11 to transaction and 12 to
    * balance, so QueryStatements receives thirteen distinct values.
    */
   public AssetCurrencyDao(RoomDatabase database) {
      this.database = database;
      this.insertCurrencyStatement = new QueryStatements(database, 4);
      this.updateCurrencyStatement = new QueryStatements(database, 5);
      this.deleteCurrencyStatement = new QueryStatements(database, 6);
      this.clearCurrencyStatement = new QueryStatements(database, 7);
      this.insertTransactionStatement = new QueryStatements(database, 8);
      this.updateTransactionStatement = new QueryStatements(database, 9);
      this.deleteTransactionStatement = new QueryStatements(database, 10);
      this.clearTransactionStatement = new QueryStatements(database, 11);
      this.insertBalanceStatement = new QueryStatements(database, 12);
      this.insertAssetStatement = new QueryStatements(database, 0);
      this.updateAssetStatement = new QueryStatements(database, 1);
      this.deleteAssetStatement = new QueryStatements(database, 2);
      this.clearAssetStatement = new QueryStatements(database, 3);
   }

   /**
    * Blocking lookup that returns the asset whose asset_id equals assetId, or null when no row
    * matches; only the first row is read.
    */
   public final Asset findAssetById(int assetId) {
      TreeMap queryPool = RoomSQLiteQuery.queryPool;
      // The query comes from Room's shared pool with one bind slot, and the finally block must
      // release it after use.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM assets WHERE asset_id = ?", 1);
      query.bindLong(1, assetId);
      RoomDatabase database = this.database;
      // Room throws here if the calling thread is inside a suspending transaction, because this
      // read blocks.
      database.assertNotSuspendingTransaction();
      Cursor cursor = DbUtil.query(database, query);
      Asset asset;
      try {
         // Column positions are resolved by name before the cursor moves, so a missing column
         // throws even when no row matches.
         int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
         int currencyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
         int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
         int initBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "init_balance");
         int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
         int transIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trans");
         boolean moveToFirst = cursor.moveToFirst();
         String noText = null;
         asset = null;
         if (moveToFirst) {
            int id = cursor.getInt(assetIdIndex);
            int currencyId = cursor.getInt(currencyIdIndex);
            // Only name and notes are checked for NULL; the other six columns are read as numbers
            // without a check.
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String notes = !cursor.isNull(notesIndex) ? cursor.getString(notesIndex) : noText;
            int color = cursor.getInt(colorIndex);
            long initBalance = cursor.getLong(initBalanceIndex);
            long balance = cursor.getLong(balanceIndex);
            int trans = cursor.getInt(transIndex);
            asset = new Asset(id, currencyId, name, notes, color, initBalance, balance, trans);
         }
      } finally {
         // The finally block runs on success and on any exception, so neither the cursor nor the
         // pooled query is left open.
         cursor.close();
         query.release();
      }
      return asset;
   }

   /**
    * Counts the rows in assets without blocking. The query binds nothing, and a QueryCallable
    * built with selector 3 goes to CoroutineQueries.execute, whose result is returned unchanged.
    */
   public final Object countAssets(Continuation<? super Integer> continuation) {
      TreeMap queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM assets", 0);
      // A fresh signal is made here because nothing needs binding; observeCurrencyById gets its
      // signal from the helper that also receives the id.
      CancellationSignal signal = new CancellationSignal();
      QueryCallable callable = new QueryCallable(this, query, 3);
      return CoroutineQueries.execute(database, signal, callable, continuation);
   }

   /**
    * Suspending counterpart of findCurrencyById. The id goes only to bindAndCreateSignal, together
    * with position 1, and no other line binds it. QueryCallable selector 10 handles the rows.
    */
   public final Object observeCurrencyById(int id, Continuation<? super Currency> continuation) {
      TreeMap queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM currencies WHERE currency_id = ?", 1);
      CancellationSignal signal = CancellationHelper.bindAndCreateSignal(query, 1, id);
      QueryCallable callable = new QueryCallable(this, query, 10);
      return CoroutineQueries.execute(database, signal, callable, continuation);
   }

   /**
    * Blocking lookup of one currency by currency_id; it returns null when no row matches and
    * otherwise reads only the first row.
    */
   public final Currency findCurrencyById(int currencyId) {
      TreeMap queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM currencies WHERE currency_id = ?", 1);
      query.bindLong(1, currencyId);
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      Cursor cursor = DbUtil.query(database, query);
      Currency currency;
      try {
         // All ten indexes are resolved before moveToFirst, so a missing column throws even for an
         // unknown id.
         int currencyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_id");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int secondaryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondary_name");
         int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol");
         int symbolAfterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol_after");
         int spaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space");
         int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
         int precisionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precision");
         int roundingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rounding");
         boolean moveToFirst = cursor.moveToFirst();
         String noText = null;
         currency = null;
         if (moveToFirst) {
            int id = cursor.getInt(currencyIdIndex);
            int type = cursor.getInt(typeIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String secondaryName = cursor.isNull(secondaryNameIndex) ? null : cursor.getString(secondaryNameIndex);
            String symbol = !cursor.isNull(symbolIndex) ? cursor.getString(symbolIndex) : noText;
            // symbol_after and space are stored as integers, and any nonzero value becomes true: 2
            // gives true, 0 gives false.
            boolean symbolAfter = cursor.getInt(symbolAfterIndex) != 0;
            boolean space = cursor.getInt(spaceIndex) != 0;
            int format = cursor.getInt(formatIndex);
            int precision = cursor.getInt(precisionIndex);
            int rounding = cursor.getInt(roundingIndex);
            currency = new Currency(id, type, name, secondaryName, symbol, symbolAfter, space, format, precision, rounding);
         }
      } finally {
         // The cursor is closed and the query returned to Room's pool whether the mapping
         // succeeded or threw.
         cursor.close();
         query.release();
      }
      return currency;
   }
}
