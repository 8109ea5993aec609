/*
 * Runs one prepared Room query against the DAO's database and turns the cursor into a result
 * object chosen by queryType. call() either reads type 0 inline or hands the type to one of four
 * loaders: a single account record, a single nullable double, a pair of nullable amounts, or a
 * list of one of four row types. Each type frees the query in one place only. Types 0, 1 and 7
 * free it in finalize(), and the others free it in their loader's finally block. Because most
 * types release the query before returning, call() should run only once per instance.
 */
package app.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import app.model.Account2;
import app.model.AdjacentReportEntry;
import app.model.AssetBalance;
import app.model.AssetSummary;
import app.model.BudgetItem;
import app.model.ExpenseEntry;
import app.model.LabelEntry;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import cursors.CursorUtils;

/**
 * Callable задача для выполнения SQL-запросов к БД
 */
public final class DatabaseQueryCallable implements Callable<Object> {
    /**
     * Chooses both the loader and the row layout; values above 10 or below 0 fall through to the
     * default list branch.
     */
    public final int queryType;
    public final TransactionReportDao dao;
    public final RoomSQLiteQuery query;
    
    public DatabaseQueryCallable(TransactionReportDao dao, RoomSQLiteQuery query, int queryType) {
        this.dao = dao;
        this.query = query;
        this.queryType = queryType;
    }
    
    @Override
    public Object call() {
        return switch (queryType) {
            case 0 -> {
                AssetBalance balance;
                // Reads only the first row, takes columns 0 and 1 as longs, and gives null when
                // there are no rows; the query stays unreleased here because finalize() frees it.
                try (var cursor = DBUtil.query(dao.database, query, false, null)) {
                    if (cursor.moveToFirst()) {
                        balance = new AssetBalance(cursor.getLong(0), cursor.getLong(1));
                    } else {
                        balance = null;
                    }
                }
                yield balance;
            }
            case 1 -> loadRecord();
            case 2 -> loadRecord();
            case 3 -> loadValue();
            case 4 -> loadValue();
            case 5 -> loadAmounts();
            case 6 -> loadAmounts();
            case 7 -> loadList();
            case 8 -> loadList();
            case 9 -> loadList();
            case 10 -> loadList();
            // An unlisted type such as 11 or -1 ends up in loadList's default branch as
            // AssetSummary rows.
            default -> loadList();
        };
    }
    
    /**
     * Reads every row into a list presized from the cursor's count, so an empty result gives an
     * empty list, never null.
     */
    public final ArrayList loadList() {
        try (var cursor = DBUtil.query(dao.database, query, false, null)) {
            switch (queryType) {
                case 7 -> {
                    // Only type 7 looks columns up by name, so a query missing any of these six
                    // columns throws here before any row is read.
                    int reportIdIdx = CursorUtils.getColumnIndexOrThrow(cursor, "report_id");
                    int assetIdIdx = CursorUtils.getColumnIndexOrThrow(cursor, "asset_id");
                    int labelIdIdx = CursorUtils.getColumnIndexOrThrow(cursor, "label_id");
                    int budgetIdx = CursorUtils.getColumnIndexOrThrow(cursor, "budget");
                    int expenseIdx = CursorUtils.getColumnIndexOrThrow(cursor, "expense");
                    int nameIdx = CursorUtils.getColumnIndexOrThrow(cursor, "name");
                    
                    var list = new ArrayList<BudgetItem>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new BudgetItem(
                            cursor.getInt(reportIdIdx),
                            cursor.getInt(assetIdIdx),
                            cursor.getInt(labelIdIdx),
                            cursor.getLong(budgetIdx),
                            cursor.getLong(expenseIdx),
                            cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx)
                        ));
                    }
                    return list;
                }
                case 8 -> {
                    // Columns are read by position: the third constructor argument comes from
                    // column 5, and column 4 is the nullable text.
                    var list = new ArrayList<ExpenseEntry>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new ExpenseEntry(
                            cursor.getInt(0),
                            cursor.getInt(1),
                            cursor.getInt(5),
                            cursor.getLong(2),
                            cursor.getLong(3),
                            cursor.isNull(4) ? null : cursor.getString(4)
                        ));
                    }
                    return list;
                }
                case 9, 10 -> {
                    var list = new ArrayList<LabelEntry>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Types 9 and 10 share one layout; column 4 becomes a boolean that is true
                        // for any nonzero value, for example 1 or -1.
                        list.add(new LabelEntry(
                            cursor.getInt(0),
                            cursor.getInt(1),
                            cursor.getLong(2),
                            cursor.getLong(3),
                            cursor.isNull(5) ? null : cursor.getString(5),
                            (cursor.getInt(4) != 0),
                            cursor.getInt(6),
                            cursor.getInt(7)
                        ));
                    }
                    return list;
                }
                default -> {
                    var list = new ArrayList<AssetSummary>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new AssetSummary(
                            cursor.getInt(0),
                            cursor.getInt(1),
                            cursor.isNull(2) ? null : cursor.getString(2),
                            cursor.getInt(3)
                        ));
                    }
                    return list;
                }
            }
        } finally {
            // для типа 7 statement освобождается в finalize()
            if (queryType != 7) {
                // try-with-resources has already closed the cursor before this finally block runs,
                // so the query is no longer in use when it is released.
                query.release();
            }
        }
    }
    
    /**
     * Used by types 1 and 2, it maps the first row's ten columns to an Account2. Columns 2–4 are
     * nullable strings and columns 5 and 6 are booleans where nonzero means true. Extra rows are
     * ignored, and no rows gives null.
     */
    public final Account2 loadRecord() {
        try (var cursor = DBUtil.query(dao.database, query, false, null)) {
            if (cursor.moveToFirst()) {
                return new Account2(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.getInt(5) != 0,
                    cursor.getInt(6) != 0,
                    cursor.getInt(7),
                    cursor.getInt(8),
                    cursor.getInt(9)
                );
            }
            return null;
        } finally {
            // для типа 1 statement освобождается в finalize()
            if (queryType != 1) {
                query.release();
            }
        }
    }
    
    /**
     * Used by types 3 and 4, it returns column 0 of the first row; an empty result and a NULL cell
     * both give null, so a caller cannot tell them apart.
     */
    public final Double loadValue() {
        try (var cursor = DBUtil.query(dao.database, query, false, null)) {
            if (cursor.moveToFirst()) {
                return cursor.isNull(0) ? null : cursor.getDouble(0);
            }
            return null;
        } finally {
            query.release();
        }
    }
    
    /**
     * Used by types 5 and 6, it returns column 0 as a nullable int and column 1 as a nullable
     * double, each null on its own NULL cell; no rows gives null overall.
     */
    public final AdjacentReportEntry loadAmounts() {
        try (var cursor = DBUtil.query(dao.database, query, false, null)) {
            if (cursor.moveToFirst()) {
                return new AdjacentReportEntry(
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.isNull(1) ? null : cursor.getDouble(1)
                );
            }
            return null;
        } finally {
            query.release();
        }
    }
    
    @Override
    public final void finalize() throws Throwable {
        // Only the types that skip release after reading free the query here, because every other
        // type has already released it in its loader.
        switch (queryType) {
            // типы 0, 1 и 7 не освобождают statement после чтения
            case 0, 1, 7 -> query.release();
            default -> super.finalize();
        }
    }
    
}
