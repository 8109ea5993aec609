/*
 * Runs one write on TransactionReportDao that takes two integer ids, bound as longs to positions 1
 * and 2 of a shared statement. call picks the statement by queryId. 0 runs rowReader3 as an insert
 * and returns the new row id as a Long. 1 runs rowReader4 as an update or delete and returns the
 * affected-row count as an Integer. Any other value goes through executeUpdate and returns Unit.
 * Each path opens its own transaction, marks it successful only after the statement returns and
 * releases the statement in finally.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class IdPairQueryCallable implements Callable {
   // Selects which statement of the DAO is run.
   public final int queryId;
   public final int firstId;
   public final int secondId;
   /**
    * The DAO supplies both the shared statements and the RoomDatabase that holds the transaction.
    */
   public final TransactionReportDao database;

   public IdPairQueryCallable(TransactionReportDao database, int firstId, int secondId, int queryId) {
      this.queryId = queryId;
      this.database = database;
      this.firstId = firstId;
      this.secondId = secondId;
   }

   /**
    * Serves queryId 2 (reportSql14), 3 (reportSql15) and any value other than 0 to 3
    * (reportSql16). The value from lastInsertRowId is dropped and Unit is returned.
    */
   public final Unit executeUpdate() {
      Unit unit = Unit.INSTANCE;
      switch(this.queryId) {
      case 2: {
         SharedSQLiteStatement stmt = this.database.reportSql14;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.firstId);
         _stmt.bindLong(2, this.secondId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         try {
            _stmt.executeInsert();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return unit;
      }
      case 3: {
         SharedSQLiteStatement stmt = this.database.reportSql15;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.firstId);
         _stmt.bindLong(2, this.secondId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         try {
            _stmt.executeInsert();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return unit;
      }
      default: {
         SharedSQLiteStatement stmt = this.database.reportSql16;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.firstId);
         _stmt.bindLong(2, this.secondId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         try {
            _stmt.executeInsert();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return unit;
      }
      }
   }

   @Override
   public final Object call() {
      switch(this.queryId) {
      case 0: {
         SharedSQLiteStatement stmt = this.database.rowReader3;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.firstId);
         _stmt.bindLong(2, this.secondId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         Long rowId;
         try {
            // The long from executeInsert is boxed into a Long. An exception skips
            // setTransactionSuccessful, so endTransaction rolls back and the exception leaves
            // call.
            rowId = _stmt.executeInsert();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return rowId;
      }
      case 1: {
         SharedSQLiteStatement stmt = this.database.rowReader4;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.firstId);
         _stmt.bindLong(2, this.secondId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         Integer result;
         try {
            // The int row count is boxed into an Integer, so queryId 1 yields a number where 2 and
            // above yield Unit; callers must expect both types from call.
            result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return result;
      }
      // Cases 2, 3 and the default all reach executeUpdate, which switches on queryId again;
      // queryId 7, for example, falls to the default there and runs reportSql16.
      case 2:
         this.executeUpdate();
         return Unit.INSTANCE;
      case 3:
         this.executeUpdate();
         return Unit.INSTANCE;
      default:
         this.executeUpdate();
         return Unit.INSTANCE;
      }
   }
}
