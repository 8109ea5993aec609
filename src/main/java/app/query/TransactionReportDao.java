/*
 * Runs the SQL for transaction listings and report totals against one RoomDatabase, as the
 * ReportRepository implementation. The constructor stores that database under three field names
 * and builds numbered ReportSql and RowReader helpers over it. Statement-based reads acquire a
 * RoomSQLiteQuery whose arguments follow the order of the ? marks in its SQL, then pass it with a
 * per-method number to QueryTask, which goes to n0_2.P with a CancellationSignal. The other
 * methods hand a callable object to n0_2.Q instead. Report queries share one label filter driven
 * by a report id and an all-labels flag, and list queries page by keyset on (time, transaction_id)
 * rather than by offset.
 */
package app.query;

import android.os.CancellationSignal;
import f4.a_2;

import java.util.List;

import app.model.AccuTotals;
import app.model.AssetAccumulator;
import app.model.IdValue;
import app.model.LabelItem;
import app.model.ReportAlt;
import app.model.TimeSlot;
import app.model.Transaction;
import kotlin.Unit;

import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import app.util.n0_2;
import p.h_2;

/**
 * Every public method takes a Continuation last and returns Object, so callers reach all of them
 * in the same suspend style whether the work is a prepared statement or a callable.
 */
public final class TransactionReportDao implements ReportRepository {
   /**
    * The database every statement and callable here is submitted against; database and db hold the
    * very same instance.
    */
   public final RoomDatabase __db;
   /** The same database under the names the callables and helpers read. */
   public final RoomDatabase database;
   /**
    * A third name for the same instance, assigned from the same constructor argument, so all three
    * always agree unless one is reassigned on its own.
    */
   public final RoomDatabase db;
   /**
    * Each ReportSql helper is built from the database plus a distinct number; across all of them
    * the numbers 0 to 29 each appear exactly once.
    */
   public final ReportSql reportSql10;
   public final ReportSql reportSql21;
   public final ReportSql reportSql28;
   public final ReportSql reportSql29;
   /**
    * The five RowReader helpers take the numbers 0 to 4 and share the same database.
    */
   public final RowReader rowReader0;
   public final RowReader rowReader1;
   public final RowReader rowReader2;
   public final RowReader rowReader3;
   public final RowReader rowReader4;
   public final ReportSql reportSql0;
   public final ReportSql reportSql1;
   public final ReportSql reportSql2;
   public final ReportSql reportSql3;
   public final ReportSql reportSql4;
   public final ReportSql reportSql5;
   public final ReportSql reportSql6;
   public final ReportSql reportSql7;
   public final ReportSql reportSql8;
   public final ReportSql reportSql9;
   public final ReportSql reportSql11;
   public final ReportSql reportSql12;
   public final ReportSql reportSql13;
   public final ReportSql reportSql14;
   public final ReportSql reportSql15;
   public final ReportSql reportSql16;
   public final ReportSql reportSql17;
   public final ReportSql reportSql18;
   public final ReportSql reportSql19;
   public final ReportSql reportSql20;
   public final ReportSql reportSql22;
   public final ReportSql reportSql23;
   public final ReportSql reportSql24;
   public final ReportSql reportSql25;
   public final ReportSql reportSql26;
   public final ReportSql reportSql27;

   /**
    * Every helper is built from the argument __db rather than from a field, so the order of the
    * assignments below carries no dependency between them.
    */
   public TransactionReportDao(final RoomDatabase __db) {
      this.__db = __db;
      this.database = __db;
      this.db = __db;
      // These four ReportSql helpers are created ahead of the row readers; the rest follow in
      // ascending number order.
      this.reportSql10 = new ReportSql(__db, 10);
      this.reportSql21 = new ReportSql(__db, 21);
      this.reportSql28 = new ReportSql(__db, 28);
      this.reportSql29 = new ReportSql(__db, 29);
      this.rowReader0 = new RowReader(__db, 0);
      this.rowReader1 = new RowReader(__db, 1);
      this.rowReader2 = new RowReader(__db, 2);
      this.rowReader3 = new RowReader(__db, 3);
      this.rowReader4 = new RowReader(__db, 4);
      this.reportSql0 = new ReportSql(__db, 0);
      this.reportSql1 = new ReportSql(__db, 1);
      this.reportSql2 = new ReportSql(__db, 2);
      this.reportSql3 = new ReportSql(__db, 3);
      this.reportSql4 = new ReportSql(__db, 4);
      this.reportSql5 = new ReportSql(__db, 5);
      this.reportSql6 = new ReportSql(__db, 6);
      this.reportSql7 = new ReportSql(__db, 7);
      this.reportSql8 = new ReportSql(__db, 8);
      this.reportSql9 = new ReportSql(__db, 9);
      this.reportSql11 = new ReportSql(__db, 11);
      this.reportSql12 = new ReportSql(__db, 12);
      this.reportSql13 = new ReportSql(__db, 13);
      this.reportSql14 = new ReportSql(__db, 14);
      this.reportSql15 = new ReportSql(__db, 15);
      this.reportSql16 = new ReportSql(__db, 16);
      this.reportSql17 = new ReportSql(__db, 17);
      this.reportSql18 = new ReportSql(__db, 18);
      this.reportSql19 = new ReportSql(__db, 19);
      this.reportSql20 = new ReportSql(__db, 20);
      this.reportSql22 = new ReportSql(__db, 22);
      this.reportSql23 = new ReportSql(__db, 23);
      this.reportSql24 = new ReportSql(__db, 24);
      this.reportSql25 = new ReportSql(__db, 25);
      this.reportSql26 = new ReportSql(__db, 26);
      this.reportSql27 = new ReportSql(__db, 27);
   }

   /**
    * Passes start and end ahead of assetId, plus a trailing 0, to DateRangeQueryCallable, so the
    * argument order differs from this method's parameter order.
    */
   public Object queryByTimeRange(final int assetId, final long start, final long end, Continuation<? super Unit> $completion) {
      return n0_2.Q(this.__db, new DateRangeQueryCallable(this, start, end, assetId, 0), $completion);
   }

   /**
    * Shares TransactionPageQuery with fetchTransactionsAfter; the two differ only in its last
    * argument, 0 here and 1 there, and cursorTime goes ahead of assetId and limit.
    */
   public Object fetchTransactionsBefore(
      final int assetId, final int limit, final long cursorTime, Continuation<? super Unit> $completion
   ) {
      return n0_2.Q(
         this.__db, new TransactionPageQuery(this, cursorTime, assetId, limit, 0), $completion
      );
   }

   /**
    * Same callable as fetchTransactionsBefore with 1 as its last argument; everything else is
    * passed identically.
    */
   public Object fetchTransactionsAfter(
      final int assetId, final int limit, final long cursorTime, Continuation<? super Unit> $completion
   ) {
      return n0_2.Q(
         this.__db, new TransactionPageQuery(this, cursorTime, assetId, limit, 1), $completion
      );
   }

   /**
    * Looks up a single row by transaction_id; the column list leaves out notes, unlike the queries
    * that return Transaction.
    */
   public Object findTransactionById(final int id, Continuation<? super TimeSlot> $completion) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT transaction_id, asset_id, time, income, expense FROM transactions\n            WHERE transaction_id = ?\n        ",
         1
      );
      // The id is the only argument; it goes to a_2.m with the statement, and the returned signal
      // accompanies the query.
      CancellationSignal signal = a_2.m(_statement, 1, id);
      // QueryTask receives 26 here; every statement-based method passes its own number, and no two
      // methods share one.
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 26), $completion);
   }

   /**
    * Totals income and expense for one report over a time range, with both ends of BETWEEN
    * inclusive. With allLabels true a transaction counts unless any of its labels is in
    * report_labels_excl for the report; with allLabels false at least one of its labels must be in
    * report_labels_incl and none in report_labels_excl. Because the join is INNER, transactions
    * with no label row are never counted. SUM over zero rows gives NULL, so with no matching
    * transaction both columns come back NULL rather than 0.
    */
   public Object sumIncomeAndExpense(
      final int reportId, final long start, final long end, final boolean allLabels, Continuation<? super AccuTotals> $completion
   ) {
      // The join yields one row per label, so the inner GROUP BY t.transaction_id collapses them
      // to one row per transaction before the outer SUM. For example, a transaction with expense
      // 50 and two qualifying labels makes two join rows but adds 50, not 100. The exclusion
      // subquery matches on ll.transaction_id, so one excluded label removes every row of that
      // transaction.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT SUM(income) income, SUM(expense) expense FROM\n            (SELECT t.income, t.expense\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            t.asset_id IN (SELECT asset_id FROM report_assets WHERE report_id = ?) AND\n            (\n                (\n                    ? = 1 AND\n                    NOT EXISTS (\n                        SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                        ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                    )\n                )\n                OR\n                (\n                    ? = 0 AND\n                    (\n                        l.label_id IN (SELECT label_id FROM report_labels_incl WHERE report_id = ?) AND\n                        NOT EXISTS (\n                            SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                            ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                        )\n                    )\n                )\n            )\n            GROUP BY t.transaction_id)\n        ",
         8
      );
      // Arguments follow the SQL text: start and end, reportId for the asset set, the flag,
      // reportId for exclusions, the flag again, reportId for inclusions, and reportId for the
      // second exclusion check.
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, (long) reportId);
      // The flag becomes 1 or 0, so exactly one of the branches "? = 1" and "? = 0" can hold for a
      // given call.
      _statement.bindLong(4, (long) (allLabels ? 1 : 0));
      _statement.bindLong(5, (long) reportId);
      _statement.bindLong(6, (long) (allLabels ? 1 : 0));
      _statement.bindLong(7, (long) reportId);
      // The eighth value, the report id for the second exclusion subquery, goes to a_2.m with the
      // statement.
      CancellationSignal signal = a_2.m(_statement, 8, (long) reportId);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 6), $completion);
   }

   /**
    * Applies the same filter and per-transaction collapse as sumIncomeAndExpense, then sums
    * expense per asset with a second GROUP BY. An asset in the report with no matching transaction
    * gets no row at all, not a row with zero.
    */
   public Object sumExpenseByAsset(
      final int reportId, final long start, final long end, final boolean allLabels, Continuation<? super List<AssetAccumulator>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT asset_id, SUM(expense) expense FROM\n            (SELECT t.asset_id, t.expense\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            t.asset_id IN (SELECT asset_id FROM report_assets WHERE report_id = ?) AND\n            (\n                (\n                    ? = 1 AND\n                    NOT EXISTS (\n                        SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                        ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                    )\n                )\n                OR\n                (\n                    ? = 0 AND\n                    (\n                        l.label_id IN (SELECT label_id FROM report_labels_incl WHERE report_id = ?) AND\n                        NOT EXISTS (\n                            SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                            ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                        )\n                    )\n                )\n            )\n            GROUP BY t.transaction_id)\n            GROUP BY asset_id\n        ",
         8
      );
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, (long) reportId);
      _statement.bindLong(4, (long) (allLabels ? 1 : 0));
      _statement.bindLong(5, (long) reportId);
      _statement.bindLong(6, (long) (allLabels ? 1 : 0));
      _statement.bindLong(7, (long) reportId);
      CancellationSignal signal = a_2.m(_statement, 8, (long) reportId);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 7), $completion);
   }

   /**
    * Sums expense per label with no per-transaction collapse, so a transaction adds its expense
    * once for every label row that passes. For example, expense 50 carrying labels A and B, both
    * admitted, adds 50 to A and 50 to B, and the label totals can exceed the overall expense. With
    * allLabels true every label of a non-excluded transaction gets a row.
    */
   public Object sumExpenseByLabel(
      final int reportId, final long start, final long end, final boolean allLabels, Continuation<? super List<IdValue>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT l.label_id, SUM(t.expense) expense\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            t.asset_id IN (SELECT asset_id FROM report_assets WHERE report_id = ?) AND\n            (\n                (\n                    ? = 1 AND\n                    NOT EXISTS (\n                        SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                        ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                    )\n                )\n                OR\n                (\n                    ? = 0 AND\n                    (\n                        l.label_id IN (SELECT label_id FROM report_labels_incl WHERE report_id = ?) AND\n                        NOT EXISTS (\n                            SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                            ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                        )\n                    )\n                )\n            )\n            GROUP BY l.label_id\n        ",
         8
      );
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, (long) reportId);
      _statement.bindLong(4, (long) (allLabels ? 1 : 0));
      _statement.bindLong(5, (long) reportId);
      _statement.bindLong(6, (long) (allLabels ? 1 : 0));
      _statement.bindLong(7, (long) reportId);
      CancellationSignal signal = a_2.m(_statement, 8, (long) reportId);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 8), $completion);
   }

   /**
    * Returns the newest transactions that pass the report filter. DISTINCT drops the repeats the
    * label join creates, so each transaction appears once. Ties on time are broken by descending
    * transaction_id, which gives the total order the keyset pages below resume from.
    */
   public Object listReportTransactions(
      final int reportId,
      final int limit,
      final long start,
      final long end,
      final boolean allLabels,
      Continuation<? super List<Transaction>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT DISTINCT t.transaction_id, t.asset_id, t.time, t.income, t.expense, t.notes\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            t.asset_id IN (SELECT asset_id FROM report_assets WHERE report_id = ?) AND\n            (\n                (\n                    ? = 1 AND\n                    NOT EXISTS (\n                        SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                        ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                    )\n                )\n                OR\n                (\n                    ? = 0 AND\n                    (\n                        l.label_id IN (SELECT label_id FROM report_labels_incl WHERE report_id = ?) AND\n                        NOT EXISTS (\n                            SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                            ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                        )\n                    )\n                )\n            )\n            ORDER BY t.time DESC, t.transaction_id DESC LIMIT ?\n        ",
         9
      );
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, (long) reportId);
      _statement.bindLong(4, (long) (allLabels ? 1 : 0));
      _statement.bindLong(5, (long) reportId);
      _statement.bindLong(6, (long) (allLabels ? 1 : 0));
      _statement.bindLong(7, (long) reportId);
      // Here the eighth argument is bound directly, and the ninth, LIMIT, goes to a_2.m; in SQLite
      // a negative LIMIT means no limit.
      _statement.bindLong(8, (long) reportId);
      CancellationSignal signal = a_2.m(_statement, 9, limit);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 11), $completion);
   }

   /**
    * Keyset page in the same order as listReportTransactions: pass the time and id of the last row
    * already shown. Rows strictly after it in descending order qualify, so with cursor (1000, 7)
    * the page starts at (1000, 6) if it exists and then moves to times below 1000. The BETWEEN
    * range still applies on top of the cursor.
    */
   public Object listTransactionsBefore(
      final int reportId,
      final long start,
      final long end,
      final boolean allLabels,
      final int limit,
      final long cursorTime,
      final int cursorId,
      Continuation<? super List<Transaction>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT DISTINCT t.transaction_id, t.asset_id, t.time, t.income, t.expense, t.notes\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            (t.time < ? OR (t.time = ? AND t.transaction_id < ?)) AND\n            t.asset_id IN (SELECT asset_id FROM report_assets WHERE report_id = ?) AND\n            (\n                (\n                    ? = 1 AND\n                    NOT EXISTS (\n                        SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                        ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                    )\n                )\n                OR\n                (\n                    ? = 0 AND\n                    (\n                        l.label_id IN (SELECT label_id FROM report_labels_incl WHERE report_id = ?) AND\n                        NOT EXISTS (\n                            SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                            ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                        )\n                    )\n                )\n            )\n            ORDER BY t.time DESC, t.transaction_id DESC LIMIT ?\n        ",
         12
      );
      // Arguments 3 and 4 both get cursorTime because the cursor test compares time twice; 5 is
      // the cursor id; 6 to 11 repeat the report-filter pattern of the sums; and 12 is LIMIT.
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, cursorTime);
      _statement.bindLong(4, cursorTime);
      _statement.bindLong(5, (long) cursorId);
      _statement.bindLong(6, (long) reportId);
      _statement.bindLong(7, (long) (allLabels ? 1 : 0));
      _statement.bindLong(8, (long) reportId);
      _statement.bindLong(9, (long) (allLabels ? 1 : 0));
      _statement.bindLong(10, (long) reportId);
      _statement.bindLong(11, (long) reportId);
      CancellationSignal signal = a_2.m(_statement, 12, limit);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 12), $completion);
   }

   /**
    * Mirror of listTransactionsBefore going forward: rows strictly after the cursor in ascending
    * order, so the first row returned is the one nearest the cursor. A caller showing newest first
    * would need to reverse the list.
    */
   public Object listTransactionsAfter(
      final int reportId,
      final long start,
      final long end,
      final boolean allLabels,
      final int limit,
      final long cursorTime,
      final int cursorId,
      Continuation<? super List<Transaction>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT DISTINCT t.transaction_id, t.asset_id, t.time, t.income, t.expense, t.notes\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            (t.time > ? OR (t.time = ? AND t.transaction_id > ?)) AND\n            t.asset_id IN (SELECT asset_id FROM report_assets WHERE report_id = ?) AND\n            (\n                (\n                    ? = 1 AND\n                    NOT EXISTS (\n                        SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                        ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                    )\n                )\n                OR\n                (\n                    ? = 0 AND\n                    (\n                        l.label_id IN (SELECT label_id FROM report_labels_incl WHERE report_id = ?) AND\n                        NOT EXISTS (\n                            SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                            ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                        )\n                    )\n                )\n            )\n            ORDER BY t.time ASC, t.transaction_id ASC LIMIT ?\n        ",
         12
      );
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, cursorTime);
      _statement.bindLong(4, cursorTime);
      _statement.bindLong(5, (long) cursorId);
      _statement.bindLong(6, (long) reportId);
      _statement.bindLong(7, (long) (allLabels ? 1 : 0));
      _statement.bindLong(8, (long) reportId);
      _statement.bindLong(9, (long) (allLabels ? 1 : 0));
      _statement.bindLong(10, (long) reportId);
      _statement.bindLong(11, (long) reportId);
      CancellationSignal signal = a_2.m(_statement, 12, limit);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 13), $completion);
   }

   /**
    * Finds the reports that include the asset and whose label filter admits the given label set. A
    * report with all_labels = 1 qualifies when none of the labels is in its exclusion list; one
    * with all_labels = 0 needs an inclusion-list label among them and no excluded one. The LEFT
    * JOIN gives a row per included label, which DISTINCT collapses. With an empty list each IN ()
    * matches nothing in SQLite, so only all_labels = 1 reports come back.
    */
   public Object listReportAssetsByLabels(
      final int assetId, final List<Integer> labelIds, Continuation<? super List<ReportAlt>> $completion
   ) {
      // The SQL is built in pieces because each IN list needs one placeholder per label id; the
      // three placeholder runs appear in text order: first exclusion check, inclusion check,
      // second exclusion check.
      StringBuilder builder = h_2.b("\n            SELECT DISTINCT r.report_id, r.a_range, r.a_range_offset, r.range_start, r.range_end,\n            r.all_labels FROM reports r\n            INNER JOIN report_assets ra ON ra.report_id = r.report_id\n            LEFT JOIN report_labels_incl rli ON rli.report_id = r.report_id\n            WHERE asset_id = ? AND\n            (\n                (\n                    r.all_labels = 1 AND\n                    NOT EXISTS (\n                        SELECT 1 FROM report_labels_excl rle WHERE rle.report_id = r.report_id\n                        AND rle.label_id IN (");
      int size = labelIds.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(")\n                    )\n                )\n                OR\n                (\n                    r.all_labels = 0 AND\n                    (\n                        rli.label_id IN (");
      int size1 = labelIds.size();
      StringUtil.appendPlaceholders(builder, size1);
      builder.append(") AND\n                        NOT EXISTS (\n                            SELECT 1 FROM report_labels_excl rle WHERE rle.report_id = r.report_id\n                            AND rle.label_id IN (");
      int size2 = labelIds.size();
      StringUtil.appendPlaceholders(builder, size2);
      String sql = builder.append(")\n                        )\n                    )\n                )\n            )\n        ")
         .toString();
      // The count is 1 for the asset plus the list size three times; size, size1 and size2 are
      // equal because nothing here changes the list between reads. For example, three label ids
      // give 1 + 3 + 3 + 3 = 10 placeholders.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, size + 1 + size1 + size2);
      // Argument 1 is the asset id, matching the single ? ahead of the first IN list.
      _statement.bindLong(1, assetId);
      // The label ids are bound once for each of the three IN clauses.
      int firstIndex = 2;
      // A null element binds SQL NULL, which never equals any label_id, so it matches nothing in
      // any of the three lists.
      for (Integer labelId : labelIds) {
         if (labelId == null) {
            _statement.bindNull(firstIndex);
         } else {
            _statement.bindLong(firstIndex, labelId.intValue());
         }
         firstIndex++;
      }
      // The second run starts right after the first; with three ids the first fills 2 to 4 and
      // this one 5 to 7.
      int secondStart = size + 2;
      int secondIndex = secondStart;
      for (Integer labelId : labelIds) {
         if (labelId == null) {
            _statement.bindNull(secondIndex);
         } else {
            _statement.bindLong(secondIndex, labelId.intValue());
         }
         secondIndex++;
      }
      // The third run starts at secondStart + size, filling 8 to 10 in the three-id example and
      // ending on the last placeholder.
      int thirdIndex = secondStart + size;
      for (Integer labelId : labelIds) {
         if (labelId == null) {
            _statement.bindNull(thirdIndex);
         } else {
            _statement.bindLong(thirdIndex, labelId.intValue());
         }
         thirdIndex++;
      }
      // Every placeholder is already bound by the three loops, so the signal is created directly
      // instead of coming from a_2.m.
      CancellationSignal signal = new CancellationSignal();
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 27), $completion);
   }

   /**
    * The inner join with labels leaves out any transaction_labels row whose label_id has no labels
    * row; ascending label_id gives a fixed order.
    */
   public Object listLabelsForTransaction(
      final int transactionId, Continuation<? super List<LabelItem>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT l.label_id, l.is_person, l.name, l.color, l.icon\n            FROM transaction_labels tl INNER JOIN labels l ON tl.label_id = l.label_id\n            WHERE tl.transaction_id = ? ORDER BY l.label_id ASC\n        ",
         1
      );
      CancellationSignal signal = a_2.m(_statement, 1, transactionId);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 24), $completion);
   }

   /**
    * Keyset paging within one asset, with no label join, so unlabelled transactions are included
    * and no DISTINCT is needed, unlike the report listings. The order and cursor test match
    * listTransactionsBefore.
    */
   public Object pageTransactionsBefore(
      final int assetId,
      final long start,
      final long end,
      final int limit,
      final long cursorTime,
      final int cursorId,
      Continuation<? super List<Transaction>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT transaction_id, asset_id, time, income, expense, notes FROM transactions\n            WHERE time BETWEEN ? AND ? AND asset_id = ?\n            AND (time < ? OR (time = ? AND transaction_id < ?))\n            ORDER BY time DESC, transaction_id DESC LIMIT ?\n        ",
         7
      );
      // cursorTime fills arguments 4 and 5 because the cursor test uses it twice; LIMIT at 7 goes
      // to a_2.m.
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, (long) assetId);
      _statement.bindLong(4, cursorTime);
      _statement.bindLong(5, cursorTime);
      _statement.bindLong(6, (long) cursorId);
      CancellationSignal signal = a_2.m(_statement, 7, limit);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 19), $completion);
   }

   /**
    * Ascending counterpart of pageTransactionsBefore: rows strictly after (cursorTime, cursorId),
    * nearest first.
    */
   public Object pageTransactionsAfter(
      final int assetId,
      final long start,
      final long end,
      final int limit,
      final long cursorTime,
      final int cursorId,
      Continuation<? super List<Transaction>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT transaction_id, asset_id, time, income, expense, notes FROM transactions\n            WHERE time BETWEEN ? AND ? AND asset_id = ?\n            AND (time > ? OR (time = ? AND transaction_id > ?))\n            ORDER BY time ASC, transaction_id ASC LIMIT ?\n        ",
         7
      );
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, (long) assetId);
      _statement.bindLong(4, cursorTime);
      _statement.bindLong(5, cursorTime);
      _statement.bindLong(6, (long) cursorId);
      CancellationSignal signal = a_2.m(_statement, 7, limit);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 21), $completion);
   }

   /**
    * First page of a notes search. The keyword is the whole LIKE pattern with '!' as escape, so
    * the caller supplies any % or _ wildcards and writes a literal %, _ or ! as !%, !_ or !!. A
    * null keyword binds NULL, and LIKE NULL is never true, so it returns no rows; rows whose notes
    * are NULL never match either.
    */
   public Object searchNotesLatest(
      final int assetId,
      final long start,
      final long end,
      final String keyword,
      final int limit,
      Continuation<? super List<Transaction>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT transaction_id, asset_id, time, income, expense, notes FROM transactions\n            WHERE time BETWEEN ? AND ? AND asset_id = ?\n            AND notes LIKE ? ESCAPE '!'\n            ORDER BY time DESC, transaction_id DESC LIMIT ?\n        ",
         5
      );
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, (long) assetId);
      if (keyword == null) {
         _statement.bindNull(4);
      } else {
         _statement.bindString(4, keyword);
      }

      CancellationSignal signal = a_2.m(_statement, 5, limit);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 18), $completion);
   }

   /**
    * Continues searchNotesLatest with its descending order and the same cursor test as
    * pageTransactionsBefore.
    */
   public Object searchNotesBefore(
      final int assetId,
      final long start,
      final long end,
      final String keyword,
      final int limit,
      final long cursorTime,
      final int cursorId,
      Continuation<? super List<Transaction>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT transaction_id, asset_id, time, income, expense, notes FROM transactions\n            WHERE time BETWEEN ? AND ? AND asset_id = ?\n            AND (time < ? OR (time = ? AND transaction_id < ?))\n            AND notes LIKE ? ESCAPE '!'\n            ORDER BY time DESC, transaction_id DESC LIMIT ?\n        ",
         8
      );
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, (long) assetId);
      _statement.bindLong(4, cursorTime);
      _statement.bindLong(5, cursorTime);
      _statement.bindLong(6, (long) cursorId);
      // The pattern sits at argument 7, after the cursor values, because argument positions follow
      // the ? order in the SQL.
      if (keyword == null) {
         _statement.bindNull(7);
      } else {
         _statement.bindString(7, keyword);
      }

      CancellationSignal signal = a_2.m(_statement, 8, limit);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 20), $completion);
   }

   /**
    * Ascending counterpart of searchNotesBefore; the pattern rules of searchNotesLatest apply
    * unchanged.
    */
   public Object searchNotesAfter(
      final int assetId,
      final long start,
      final long end,
      final String keyword,
      final int limit,
      final long cursorTime,
      final int cursorId,
      Continuation<? super List<Transaction>> $completion
   ) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT transaction_id, asset_id, time, income, expense, notes FROM transactions\n            WHERE time BETWEEN ? AND ? AND asset_id = ?\n            AND (time > ? OR (time = ? AND transaction_id > ?))\n            AND notes LIKE ? ESCAPE '!'\n            ORDER BY time ASC, transaction_id ASC LIMIT ?\n        ",
         8
      );
      _statement.bindLong(1, start);
      _statement.bindLong(2, end);
      _statement.bindLong(3, (long) assetId);
      _statement.bindLong(4, cursorTime);
      _statement.bindLong(5, cursorTime);
      _statement.bindLong(6, (long) cursorId);
      if (keyword == null) {
         _statement.bindNull(7);
      } else {
         _statement.bindString(7, keyword);
      }

      CancellationSignal signal = a_2.m(_statement, 8, limit);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 22), $completion);
   }

   public Object deleteTransactionsInRange(
      final int labelId, final long time, final long fromTime, final long toTime, Continuation<? super Unit> $completion
   ) {
      // AccuCacheUpdate receives fromTime, toTime, labelId and time in that order, which is not
      // this method's parameter order.
      return n0_2.Q(this.__db, new AccuCacheUpdate(this, fromTime, toTime, labelId, time), $completion);
   }

   public Object deleteTransactionsForAsset(final int assetId, final long keepTime, Continuation<? super Unit> $completion) {
      // UpdateCountCall receives the asset id, a fixed 1 and keepTime, in that order.
      return n0_2.Q(this.__db, new UpdateCountCall(this, assetId, 1, keepTime), $completion);
   }

   /**
    * EXISTS always yields a single row holding 1 or 0, so an unknown transaction id gives 0 rather
    * than an empty result. The label id tested is fixed in the SQL, not taken from the caller.
    */
   public Object hasTransactionLabel(final int transactionId, Continuation<? super Boolean> $completion) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n            SELECT EXISTS(\n                SELECT * FROM transaction_labels WHERE transaction_id = ?\n                AND label_id = 999999999\n            )\n        ",
         1
      );
      CancellationSignal signal = a_2.m(_statement, 1, transactionId);
      return n0_2.P(this.__db, signal, new QueryTask(this, _statement, 25), $completion);
   }

   /** The database, under the name refreshCount reads. */
   public final RoomDatabase getRoomDb() {
      return database;
   }
}
