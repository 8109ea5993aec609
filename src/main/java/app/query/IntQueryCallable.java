/*
 * Runs one single-argument write on TransactionReportDao, binding argId as a long to position 1 of
 * a shared statement chosen by queryId. call splits the ids into two groups. 0, 6 to 9 and every
 * value outside 0 to 9 go to fetchInteger and return the affected-row count as an Integer. 1 to 5
 * go to executeUpdate and return Unit. Each branch acquires the statement, wraps the write in its
 * own transaction, commits only when the write returns normally and releases the statement in
 * finally.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class IntQueryCallable implements Callable {
   // Selects which statement of the DAO is run.
   public final int queryId;
   /**
    * Bound at position 1 in every branch; bindLong widens it from int to long.
    */
   public final int argId;
   /**
    * Supplies the shared statements and the RoomDatabase that holds each transaction.
    */
   public final TransactionReportDao database;

   public IntQueryCallable(TransactionReportDao database, int argId, int queryId) {
      this.queryId = queryId;
      this.database = database;
      this.argId = argId;
   }

   /**
    * Serves queryId 0 and 6 to 9. Any queryId outside 0 to 9 also lands here and runs
    * reportSql25. Returns the row count reported by executeUpdateDelete, boxed.
    */
   public final Integer fetchInteger() {
      // 0 runs rowReader1, 6 runs reportSql20, 7 runs reportSql22, 8 runs reportSql23 and 9 runs
      // reportSql24. Values 1 to 5 never reach this switch through call, but a direct call with
      // one of them would run reportSql25.
      switch(this.queryId) {
      case 0: {
         SharedSQLiteStatement stmt = this.database.rowReader1;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
         // rolls back before the exception leaves the method.
         db.beginTransaction();

         Integer result;
         try {
            result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return result;
      }
      case 6: {
         SharedSQLiteStatement stmt = this.database.reportSql20;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         Integer result;
         try {
            result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return result;
      }
      case 7: {
         SharedSQLiteStatement stmt = this.database.reportSql22;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         Integer result;
         try {
            result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return result;
      }
      case 8: {
         SharedSQLiteStatement stmt = this.database.reportSql23;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         Integer result;
         try {
            result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return result;
      }
      case 9: {
         SharedSQLiteStatement stmt = this.database.reportSql24;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         Integer result;
         try {
            result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return result;
      }
      default: {
         // Through call, queryId -1 or 42 reaches this branch: the default of call sends it to
         // fetchInteger, and the default here runs reportSql25.
         SharedSQLiteStatement stmt = this.database.reportSql25;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         Integer result;
         try {
            result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return result;
      }
      }
   }

   /**
    * Serves queryId 1 to 5. The row count is discarded and Unit is returned. Both 5 and any value
    * other than 1 to 4 run reportSql19.
    */
   public final Unit executeUpdate() {
      Unit unit = Unit.INSTANCE;
      // 1 runs reportSql0, 2 runs reportSql1, 3 runs reportSql2 and 4 runs reportSql3. Through
      // call only 5 reaches the default, but a direct call with 0 or 6 to 9 would also run
      // reportSql19.
      switch(this.queryId) {
      case 1: {
         SharedSQLiteStatement stmt = this.database.reportSql0;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         try {
            // The row count is ignored, so a statement that matches no rows still returns Unit
            // with no sign of it.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return unit;
      }
      case 2: {
         SharedSQLiteStatement stmt = this.database.reportSql1;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return unit;
      }
      case 3: {
         SharedSQLiteStatement stmt = this.database.reportSql2;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return unit;
      }
      case 4: {
         SharedSQLiteStatement stmt = this.database.reportSql3;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            stmt.release(_stmt);
         }

         return unit;
      }
      default: {
         // Through call only queryId 5 reaches this branch; apart from the statement, it matches
         // cases 1 to 4.
         SharedSQLiteStatement stmt = this.database.reportSql19;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.argId);
         RoomDatabase db = this.database.database;
         db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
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
      // The return type depends on queryId: Integer for 0, for 6 and above, and for negative
      // values, and Unit for 1 to 5. A caller that casts the result must use the same id.
      switch(this.queryId) {
      case 0:
         return this.fetchInteger();
      case 1:
         this.executeUpdate();
         return Unit.INSTANCE;
      case 2:
         this.executeUpdate();
         return Unit.INSTANCE;
      case 3:
         this.executeUpdate();
         return Unit.INSTANCE;
      case 4:
         this.executeUpdate();
         return Unit.INSTANCE;
      case 5:
         this.executeUpdate();
         return Unit.INSTANCE;
      case 6:
         return this.fetchInteger();
      case 7:
         return this.fetchInteger();
      case 8:
         return this.fetchInteger();
      case 9:
         return this.fetchInteger();
      default:
         return this.fetchInteger();
      }
   }
}
