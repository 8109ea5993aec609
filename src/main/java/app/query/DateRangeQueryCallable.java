/*
 * Wraps one date-range write on TransactionReportDao so that it can run as a Callable. The
 * constructor fixes the start date, end date, limit and a selector. call hands control to
 * executeUpdate, which binds the three values to positions 1, 2 and 3 of the chosen shared
 * statement and runs it inside its own database transaction. Every outcome of call is Unit.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DateRangeQueryCallable implements Callable {
   // Selects which statement of the DAO is run.
   public final int queryId;
   public final long startDate;
   public final long endDate;
   public final int limit;
   public final TransactionReportDao database;

   public DateRangeQueryCallable(TransactionReportDao database, long startDate, long endDate, int limit, int queryId) {
      this.queryId = queryId;
      this.database = database;
      this.startDate = startDate;
      this.endDate = endDate;
      this.limit = limit;
   }

   /**
    * queryId 0 runs reportSql5 and any other value runs reportSql12. The affected-row count
    * is discarded, so call always yields Unit.
    */
   public final Unit executeUpdate() {
      Unit unit = Unit.INSTANCE;
      switch(this.queryId) {
      case 0: {
         // acquire hands out the DAO's shared statement, so the statement must be released in the
         // finally block to become available again.
         SharedSQLiteStatement stmt = this.database.reportSql5;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.startDate);
         _stmt.bindLong(2, this.endDate);
         _stmt.bindLong(3, this.limit);
         RoomDatabase db = this.database.database;
         // setTransactionSuccessful is reached only if executeUpdateDelete returns. An exception
         // leaves the transaction unmarked, so endTransaction rolls it back.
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
         SharedSQLiteStatement stmt = this.database.reportSql12;
         SupportSQLiteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.startDate);
         _stmt.bindLong(2, this.endDate);
         _stmt.bindLong(3, this.limit);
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
      switch(this.queryId) {
      case 0:
         this.executeUpdate();
         return Unit.INSTANCE;
      default:
         this.executeUpdate();
         return Unit.INSTANCE;
      }
   }
}
