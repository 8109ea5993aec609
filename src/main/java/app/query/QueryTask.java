/*
 * Runs one prepared Room query and turns the rows it returns into a model value. The integer kind
 * picks both the reading method and the row shape. call() sends most kinds to queryList,
 * queryLong, queryInteger, queryLongPair or queryBoolean, while kind 23, kind 26 and every
 * unlisted kind map a single row inline. Each path gets its cursor from d0_2.T with the DAO's db
 * and the stored query, reads it, and closes it in a finally block. Most paths also release the
 * query there, but kinds 14, 23 and 29 release it only in finalize.
 */
package app.query;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import app.model.AccuTotals;
import app.model.AssetAccumulator;
import app.model.AssetSummary;
import app.model.FilterItemTagAction;
import app.model.IdValue;
import app.model.LabelItem;
import app.model.ReportAlt;
import app.model.Report;
import app.model.Transaction;
import app.model.TimeSlot;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import dc.d0_2;

/**
 * Raw Callable whose result type depends on kind. It can be an ArrayList, a Long, Integer,
 * Boolean, AccuTotals, Transaction, TimeSlot or Report, or null when a single-row read finds
 * nothing.
 */
public final class QueryTask implements Callable {
    // Selects which query is run and how its rows are mapped.
    public final int kind;
    /**
     * Only its db member is read, and only as the first argument to d0_2.T on every path.
     */
    public final TransactionReportDao database;
    /**
     * The prepared statement used by every path. Whether the reading method releases it in its
     * finally block or leaves it to finalize depends on kind.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three inputs as given. Nothing checks that i fits the statement's column layout,
     * so the caller must pair each statement with the kind whose mapping reads the columns it
     * selects.
     */
    public QueryTask(TransactionReportDao appDatabase2, RoomSQLiteQuery labelQueryStatement, int i) {
        this.kind = i;
        this.database = appDatabase2;
        this.query = labelQueryStatement;
    }

    /**
     * Returns the first column of the first row as a Long, ignoring any further rows and columns.
     * call() uses it for kinds 9 and 10; kind 10 reaches the default arm, which runs the same
     * steps as kind 9.
     */
    public final Long queryLong() {
        // Left null unless a row with a non-NULL first column is found, so both an empty result
        // and a NULL value give null.
        Long l = null;
        Cursor cursor;
        switch (this.kind) {
            case 9:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    // moveToFirst is tested first so an empty cursor never reaches isNull. The
                    // NULL test keeps a NULL column from being returned as a number.
                    if (cursor.moveToFirst() && cursor.isNull(0) == false) {
                        l = Long.valueOf(cursor.getLong(0));
                    }
                    // The return sits inside try, so the finally block still closes the cursor and
                    // releases the query before the value reaches the caller.
                    return l;
                } finally {
                    // Runs on both normal and thrown paths, so a failing read still closes the
                    // cursor and releases the statement.
                    cursor.close();
                    this.query.release();
                }
            default:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst() && cursor.isNull(0) == false) {
                        l = Long.valueOf(cursor.getLong(0));
                    }
                    return l;
                } finally {
                    cursor.close();
                    this.query.release();
                }
        }
    }

    /**
     * Same reading rules as queryLong, but boxed as an Integer from getInt. call() uses it for
     * kind 16 and for kind 28, which falls to the default arm.
     */
    public final Integer queryInteger() {
        Integer num = null;
        Cursor cursor;
        switch (this.kind) {
            case 16:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst() && cursor.isNull(0) == false) {
                        num = Integer.valueOf(cursor.getInt(0));
                    }
                    return num;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            default:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst() && cursor.isNull(0) == false) {
                        num = Integer.valueOf(cursor.getInt(0));
                    }
                    return num;
                } finally {
                    cursor.close();
                    this.query.release();
                }
        }
    }

    /**
     * Builds an AccuTotals from the first two columns of the first row, read as longs, or returns
     * null when the result has no rows. call() reaches it for kinds 6, 14 and 15, with 15 taking
     * the default arm.
     */
    public final AccuTotals queryLongPair() {
        AccuTotals accuTotals = null;
        Cursor cursor;
        switch (this.kind) {
            case 6:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst()) {
                        accuTotals = new AccuTotals(cursor.getLong(0), cursor.getLong(1));
                    }
                    return accuTotals;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            // Kind 14 maps the row exactly as kind 6 does but only closes the cursor. Its query
            // stays held until finalize releases it.
            case 14:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst()) {
                        accuTotals = new AccuTotals(cursor.getLong(0), cursor.getLong(1));
                    }
                    return accuTotals;
                } finally {
                    cursor.close();
                }
            default:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst()) {
                        accuTotals = new AccuTotals(cursor.getLong(0), cursor.getLong(1));
                    }
                    return accuTotals;
                } finally {
                    cursor.close();
                    this.query.release();
                }
        }
    }

    /**
     * Collects every row into a new ArrayList, reading columns by position, so the statement must
     * select them in the order each constructor expects. An empty result gives an empty list,
     * never null. Kinds 0, 2 and 4 give FilterItemTagAction, 1 gives AssetSummary, 7
     * AssetAccumulator, 8 IdValue, 11 to 13 and 17 to 22 Transaction, and 24 LabelItem. Any other
     * kind, which call() sends here only as 27, gives ReportAlt.
     */
    public final ArrayList queryList() {
        ArrayList arrayList;
        Cursor cursor;
        switch (this.kind) {
            case 0:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    // Sized from the cursor's row count, so adding the rows does not grow the
                    // list.
                    arrayList = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before its first row, so moveToNext visits each row
                    // once, starting at the first, and ends the loop after the last.
                    while (cursor.moveToNext()) {
                        // Column 1 turns into a boolean by a nonzero test: 0 gives false, while 1
                        // or 5 give true. Column 2 is the only one checked for NULL, which becomes
                        // null instead of a string.
                        arrayList.add(new FilterItemTagAction(cursor.getInt(0), cursor.getInt(1) != 0, cursor.isNull(2) == true ? null : cursor.getString(2), cursor.getInt(3), cursor.getInt(4)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 1:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns 0, 1 and 3 are read as ints with no NULL test; only column 2 may
                        // map to null.
                        arrayList.add(new AssetSummary(cursor.getInt(0), cursor.getInt(1), cursor.isNull(2) == true ? null : cursor.getString(2), cursor.getInt(3)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 2:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new FilterItemTagAction(cursor.getInt(0), cursor.getInt(1) != 0, cursor.isNull(2) == true ? null : cursor.getString(2), cursor.getInt(3), cursor.getInt(4)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 4:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new FilterItemTagAction(cursor.getInt(0), cursor.getInt(1) != 0, cursor.isNull(2) == true ? null : cursor.getString(2), cursor.getInt(3), cursor.getInt(4)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 7:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The second column is read with getLong, so totals beyond the int range
                        // keep their value.
                        arrayList.add(new AssetAccumulator(cursor.getInt(0), cursor.getLong(1)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 8:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Same two-column layout as kind 7, an int followed by a long, but wrapped
                        // as IdValue.
                        arrayList.add(new IdValue(cursor.getInt(0), cursor.getLong(1)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 11:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns 0 to 2 are always read. Columns 3 and 4 become a boxed Long or
                        // null, and column 5 a String or null. Kinds 12, 13 and 17 to 22 use this
                        // exact positional mapping; kind 23 in call() builds the same type with
                        // its columns found by name.
                        arrayList.add(new Transaction(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 12:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Transaction(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 13:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Transaction(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 17:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Transaction(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 18:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Transaction(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 19:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Transaction(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 20:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Transaction(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 21:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Transaction(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 22:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Transaction(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            case 24:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Same column layout and boolean and NULL rules as the FilterItemTagAction
                        // kinds, but the rows become LabelItem.
                        arrayList.add(new LabelItem(cursor.getInt(0), cursor.getInt(1) != 0, cursor.isNull(2) == true ? null : cursor.getString(2), cursor.getInt(3), cursor.getInt(4)));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
            default:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 5 becomes true when nonzero. Columns 3 and 4 are read as longs,
                        // and no column here is tested for NULL.
                        arrayList.add(new ReportAlt(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getLong(3), cursor.getLong(4), cursor.getInt(5) != 0));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
                break;
        }
        // Reached only through a break, after the finally block has run. If reading throws, the
        // exception propagates once the cursor is closed and the query released, and nothing is
        // returned.
        return arrayList;
    }

    /**
     * Three-state result: null when there is no row or column 0 is NULL, FALSE for 0, and TRUE for
     * any other integer, so 1 and 7 both give TRUE. call() uses it for kinds 3, 5 and 25, with 25
     * taking the default arm.
     */
    public final Boolean queryBoolean() {
        Boolean bool = null;
        Cursor cursor;
        switch (this.kind) {
            case 3:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst()) {
                        // Boxing before the comparison lets a NULL column stay distinct from 0,
                        // which would otherwise map to FALSE.
                        Integer num = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (num != null) {
                            bool = num.intValue() == 0 ? Boolean.FALSE : Boolean.TRUE;
                        }
                    }
                    return bool;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            case 5:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst()) {
                        Integer num = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (num != null) {
                            bool = num.intValue() == 0 ? Boolean.FALSE : Boolean.TRUE;
                        }
                    }
                    return bool;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            default:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst()) {
                        Integer num = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (num != null) {
                            bool = num.intValue() == 0 ? Boolean.FALSE : Boolean.TRUE;
                        }
                    }
                    return bool;
                } finally {
                    cursor.close();
                    this.query.release();
                }
        }
    }

    /**
     * Routes each kind to the method whose return shape fits its query. The kind numbers here must
     * agree with the case labels inside those methods, because an unlisted kind falls to a
     * method's default arm. For example, kind 27 has no arm in queryList and therefore maps rows
     * to ReportAlt.
     */
    @Override
    public final Object call() {
        Transaction transaction;
        Cursor cursor;
        TimeSlot timeSlot;
        Report report;
        switch (this.kind) {
            case 0:
                return queryList();
            case 1:
                return queryList();
            case 2:
                return queryList();
            case 3:
                return queryBoolean();
            case 4:
                return queryList();
            case 5:
                return queryBoolean();
            case 6:
                return queryLongPair();
            case 7:
                return queryList();
            case 8:
                return queryList();
            case 9:
                return queryLong();
            case 10:
                return queryLong();
            case 11:
                return queryList();
            case 12:
                return queryList();
            case 13:
                return queryList();
            case 14:
                return queryLongPair();
            case 15:
                return queryLongPair();
            case 16:
                return queryInteger();
            case 17:
                return queryList();
            case 18:
                return queryList();
            case 19:
                return queryList();
            case 20:
                return queryList();
            case 21:
                return queryList();
            case 22:
                return queryList();
            case 23:
                // Kind 23 reads one Transaction inline and looks its six columns up by name, so
                // the statement may order them freely or select extras. If a name is absent,
                // getColumnIndexOrThrow throws before any row is read, and the cursor is still
                // closed by the finally block.
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    int transactionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
                    int assetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int incomeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "income");
                    int expenseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expense");
                    int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    // Only the first row is used; an empty result returns null.
                    if (cursor.moveToFirst()) {
                        transaction = new Transaction(cursor.getInt(transactionIdColumn), cursor.getInt(assetIdColumn), cursor.getLong(timeColumn), cursor.isNull(incomeColumn) ? null : Long.valueOf(cursor.getLong(incomeColumn)), cursor.isNull(expenseColumn) ? null : Long.valueOf(cursor.getLong(expenseColumn)), cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn));
                    } else {
                        transaction = null;
                    }
                    return transaction;
                } finally {
                    // Only the cursor is closed on this path; the query for kind 23 stays held
                    // until finalize releases it.
                    cursor.close();
                }
            case 24:
                return queryList();
            case 25:
                return queryBoolean();
            case 26:
                // Kind 26 maps the first row by position into a TimeSlot. Columns 3 and 4 may be
                // NULL and become null. An empty result returns null, and the query is released in
                // this finally block.
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    if (cursor.moveToFirst()) {
                        timeSlot = new TimeSlot(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)));
                    } else {
                        timeSlot = null;
                    }
                    return timeSlot;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            case 27:
                return queryList();
            case 28:
                return queryInteger();
            // Every kind not listed above, including 29, reads a single Report with columns found
            // by name. a_range and a_range_offset are read as ints, range_start, range_end, income
            // and expense as longs, and all_labels becomes true when nonzero.
            default:
                cursor = d0_2.T(this.database.db, this.query);
                try {
                    int reportIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "report_id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int rangeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "a_range");
                    int rangeOffsetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "a_range_offset");
                    int rangeStartColumn = CursorUtil.getColumnIndexOrThrow(cursor, "range_start");
                    int rangeEndColumn = CursorUtil.getColumnIndexOrThrow(cursor, "range_end");
                    int incomeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "income");
                    int expenseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expense");
                    int allLabelsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "all_labels");
                    int filtersHashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filters_hash");
                    if (cursor.moveToFirst()) {
                        // name and filters_hash are the only columns tested for NULL; every other
                        // column is read as stored.
                        report = new Report(cursor.getInt(reportIdColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.getInt(rangeColumn), cursor.getInt(rangeOffsetColumn), cursor.getLong(rangeStartColumn), cursor.getLong(rangeEndColumn), cursor.getLong(incomeColumn), cursor.getLong(expenseColumn), cursor.getInt(allLabelsColumn) != 0, cursor.isNull(filtersHashColumn) ? null : cursor.getString(filtersHashColumn));
                    } else {
                        report = null;
                    }
                    return report;
                } finally {
                    // As with kind 23, only the cursor is closed here; for kind 29 the query is
                    // released in finalize.
                    cursor.close();
                }
        }
    }

    // Kinds 14, 23 and 29 keep their statement after querying; it is released here.
    @Override
    public final void finalize() throws Throwable {
        // The garbage collector decides when this runs, so the release for kinds 14, 23 and 29 is
        // not tied to when call() returns. Every other kind only passes on to Object's finalize.
        RoomSQLiteQuery labelQueryStatement;
        switch (this.kind) {
            case 14:
                labelQueryStatement = this.query;
                labelQueryStatement.release();
                return;
            case 23:
                labelQueryStatement = this.query;
                labelQueryStatement.release();
                return;
            case 29:
                labelQueryStatement = this.query;
                labelQueryStatement.release();
                return;
            default:
                // Every kind other than 14, 23 and 29 already released its query inside the
                // reading method's finally block, so nothing more is released here.
                super.finalize();
                return;
        }
    }
}
