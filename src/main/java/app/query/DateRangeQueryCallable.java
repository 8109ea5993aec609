package app.query;

import database.SqliteStatement;
import statements.SharedSqliteStatement;
import java.util.concurrent.Callable;
import data.Database;
import lang.Unit;

/**
 * Runs one of two DAO statements with startDate, endDate and limit bound at indexes 1, 2 and 3.
 * The int limit is widened to long.
 */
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
    * queryId 0 runs resultMapper5 and any other value runs resultMapper12. The affected-row count
    * is discarded, so call always yields Unit.
    */
   public final Unit executeUpdate() {
      Unit unit = Unit.INSTANCE;
      switch(this.queryId) {
      case 0: {
         SharedSqliteStatement stmt = this.database.resultMapper5;
         SqliteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.startDate);
         _stmt.bindLong(2, this.endDate);
         _stmt.bindLong(3, this.limit);
         Database db = this.database.database;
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
         SharedSqliteStatement stmt = this.database.resultMapper12;
         SqliteStatement _stmt = stmt.acquire();
         _stmt.bindLong(1, this.startDate);
         _stmt.bindLong(2, this.endDate);
         _stmt.bindLong(3, this.limit);
         Database db = this.database.database;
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
