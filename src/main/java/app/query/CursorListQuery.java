/*
 * Turns each row of a cursor into a model object and collects the objects in a new ArrayList, with
 * the constructor-supplied kind choosing the mapping. Kind 0 builds Asset, kinds 1 and 2 build
 * Currency with the same column handling, kind 3 builds Label, and any other value builds Report.
 * The query, database and table names go straight to the c_2 superclass, and e is the only method
 * here that reads the kind. Each branch finds its column indices once before the loop and then
 * walks the cursor forward with moveToNext, so the cursor's position when e is called decides
 * which rows end up in the list.
 */
package app.query;

import android.database.Cursor;

import app.pelledor.utils.e_2;
import java.util.ArrayList;
import app.model.Asset;
import app.model.Currency;
import app.model.Label;
import app.model.Report;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import w1.c_2;

/**
 * Maps the rows of a paged cursor to entities; [kind] selects the entity type.
 */
public final class CursorListQuery extends c_2 {

    /**
     * Fixed at construction and read on every call to e, so one instance always maps to the same
     * entity type; 0 gives Asset, 1 or 2 Currency, 3 Label, and every other value, negative ones
     * included, gives Report.
     */
    public final int kind;
    public final Object argument;

    /**
     * Java requires the super call first, so kind and argument are assigned only after c_2 has
     * received the query, database and table names.
     */
    public CursorListQuery(final Object argument, final RoomSQLiteQuery query, final RoomDatabase database, final String[] tableNames, final int kind) {
        super(query, database, tableNames);
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * The result is never null: an empty cursor leaves the list empty. Rows are read with
     * moveToNext, which advances from the cursor's current position, so rows the cursor has
     * already passed before this call are not mapped.
     */
    @Override
    public final ArrayList e(final Cursor cursor) {
        switch (kind) {
            case 0: {
                    // Each index comes from e_2.l with the column name and is worked out once,
                    // before the loop, so every row reuses it; the query given to the constructor
                    // must return all eight asset columns under these names.
                    int assetIdColumnIndex = e_2.l(cursor, "asset_id");
                    int currencyIdColumnIndex = e_2.l(cursor, "currency_id");
                    int nameColumnIndex = e_2.l(cursor, "name");
                    int notesColumnIndex = e_2.l(cursor, "notes");
                    int colorColumnIndex = e_2.l(cursor, "color");
                    int initBalanceColumnIndex = e_2.l(cursor, "init_balance");
                    int balanceColumnIndex = e_2.l(cursor, "balance");
                    int transColumnIndex = e_2.l(cursor, "trans");
                    // The list is sized from getCount, so a cursor of 3 rows gives capacity 3 and
                    // no regrowth while the rows are added.
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int assetId = cursor.getInt(assetIdColumnIndex);
                        int currencyId = cursor.getInt(currencyIdColumnIndex);
                        String name;
                        // Only the text columns go through isNull, so name and notes can reach the
                        // Asset as null; the int and long columns are read straight into
                        // primitives and have no null form here.
                        if (cursor.isNull(nameColumnIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameColumnIndex);
                        }
                        String notes;
                        if (cursor.isNull(notesColumnIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesColumnIndex);
                        }
                        int color = cursor.getInt(colorColumnIndex);
                        // The two balances are read with getLong rather than getInt, so a value
                        // such as 5000000000, which is outside the int range, keeps its full size.
                        long initBalance = cursor.getLong(initBalanceColumnIndex);
                        long balance = cursor.getLong(balanceColumnIndex);
                        int trans = cursor.getInt(transColumnIndex);
                        // The arguments are positional. assetId and currencyId are both int, and
                        // initBalance and balance are both long, so swapping either pair would
                        // compile and quietly mix up the fields.
                        final Asset item = new Asset(assetId,currencyId,name,notes,color,initBalance,balance,trans);
                        _result.add(item);
                    }
                    return _result;
                }
            // Kind 1 maps the ten currency columns; its body matches kind 2 line for line, so both
            // kinds give equal lists from the same cursor.
            case 1: {
                    int currencyIdColumnIndex = e_2.l(cursor, "currency_id");
                    int typeColumnIndex = e_2.l(cursor, "type");
                    int nameColumnIndex = e_2.l(cursor, "name");
                    int secondaryNameColumnIndex = e_2.l(cursor, "secondary_name");
                    int symbolColumnIndex = e_2.l(cursor, "symbol");
                    int symbolAfterColumnIndex = e_2.l(cursor, "symbol_after");
                    int spaceColumnIndex = e_2.l(cursor, "space");
                    int formatColumnIndex = e_2.l(cursor, "format");
                    int precisionColumnIndex = e_2.l(cursor, "precision");
                    int roundingColumnIndex = e_2.l(cursor, "rounding");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int currencyId = cursor.getInt(currencyIdColumnIndex);
                        int type = cursor.getInt(typeColumnIndex);
                        String name;
                        if (cursor.isNull(nameColumnIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameColumnIndex);
                        }
                        String secondaryName;
                        if (cursor.isNull(secondaryNameColumnIndex)) {
                            secondaryName = null;
                        } else {
                            secondaryName = cursor.getString(secondaryNameColumnIndex);
                        }
                        String symbol;
                        if (cursor.isNull(symbolColumnIndex)) {
                            symbol = null;
                        } else {
                            symbol = cursor.getString(symbolColumnIndex);
                        }
                        // symbol_after and space are stored as integers: 0 becomes false, and any
                        // non-zero value, such as 1 or 2, becomes true.
                        boolean symbolAfter = cursor.getInt(symbolAfterColumnIndex) != 0;
                        boolean space = cursor.getInt(spaceColumnIndex) != 0;
                        int format = cursor.getInt(formatColumnIndex);
                        int precision = cursor.getInt(precisionColumnIndex);
                        int rounding = cursor.getInt(roundingColumnIndex);
                        final Currency item = new Currency(currencyId,type,name,secondaryName,symbol,symbolAfter,space,format,precision,rounding);
                        _result.add(item);
                    }
                    return _result;
                }
            // Kind 2 repeats the kind 1 mapping exactly, so a change to the Currency columns or
            // constructor has to be made in both branches.
            case 2: {
                    int currencyIdColumnIndex = e_2.l(cursor, "currency_id");
                    int typeColumnIndex = e_2.l(cursor, "type");
                    int nameColumnIndex = e_2.l(cursor, "name");
                    int secondaryNameColumnIndex = e_2.l(cursor, "secondary_name");
                    int symbolColumnIndex = e_2.l(cursor, "symbol");
                    int symbolAfterColumnIndex = e_2.l(cursor, "symbol_after");
                    int spaceColumnIndex = e_2.l(cursor, "space");
                    int formatColumnIndex = e_2.l(cursor, "format");
                    int precisionColumnIndex = e_2.l(cursor, "precision");
                    int roundingColumnIndex = e_2.l(cursor, "rounding");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int currencyId = cursor.getInt(currencyIdColumnIndex);
                        int type = cursor.getInt(typeColumnIndex);
                        String name;
                        if (cursor.isNull(nameColumnIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameColumnIndex);
                        }
                        String secondaryName;
                        if (cursor.isNull(secondaryNameColumnIndex)) {
                            secondaryName = null;
                        } else {
                            secondaryName = cursor.getString(secondaryNameColumnIndex);
                        }
                        String symbol;
                        if (cursor.isNull(symbolColumnIndex)) {
                            symbol = null;
                        } else {
                            symbol = cursor.getString(symbolColumnIndex);
                        }
                        boolean symbolAfter = cursor.getInt(symbolAfterColumnIndex) != 0;
                        boolean space = cursor.getInt(spaceColumnIndex) != 0;
                        int format = cursor.getInt(formatColumnIndex);
                        int precision = cursor.getInt(precisionColumnIndex);
                        int rounding = cursor.getInt(roundingColumnIndex);
                        final Currency item = new Currency(currencyId,type,name,secondaryName,symbol,symbolAfter,space,format,precision,rounding);
                        _result.add(item);
                    }
                    return _result;
                }
            // Kind 3 builds Label objects from seven columns. is_person goes through the same
            // non-zero test as the other flags, and notes may be null.
            case 3: {
                    int labelIdColumnIndex = e_2.l(cursor, "label_id");
                    int isPersonColumnIndex = e_2.l(cursor, "is_person");
                    int nameColumnIndex = e_2.l(cursor, "name");
                    int notesColumnIndex = e_2.l(cursor, "notes");
                    int colorColumnIndex = e_2.l(cursor, "color");
                    int iconColumnIndex = e_2.l(cursor, "icon");
                    int usagesColumnIndex = e_2.l(cursor, "usages");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int labelId = cursor.getInt(labelIdColumnIndex);
                        // A stored 0 gives false, and 1 or any other non-zero value gives true.
                        boolean isPerson = cursor.getInt(isPersonColumnIndex) != 0;
                        String name;
                        if (cursor.isNull(nameColumnIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameColumnIndex);
                        }
                        String notes;
                        if (cursor.isNull(notesColumnIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesColumnIndex);
                        }
                        int color = cursor.getInt(colorColumnIndex);
                        int icon = cursor.getInt(iconColumnIndex);
                        int usages = cursor.getInt(usagesColumnIndex);
                        final Label item = new Label(labelId,isPerson,name,notes,color,icon,usages);
                        _result.add(item);
                    }
                    return _result;
                }
            // Every kind outside 0 to 3 lands here, including negative values and anything above
            // 3, and builds Report objects.
            default: {
                    int reportIdColumnIndex = e_2.l(cursor, "report_id");
                    int nameColumnIndex = e_2.l(cursor, "name");
                    // The range type and its offset come from the a_range and a_range_offset
                    // columns, while the bounds come from range_start and range_end. The query has
                    // to keep these exact names, prefix included.
                    int rangeColumnIndex = e_2.l(cursor, "a_range");
                    int rangeOffsetColumnIndex = e_2.l(cursor, "a_range_offset");
                    int rangeStartColumnIndex = e_2.l(cursor, "range_start");
                    int rangeEndColumnIndex = e_2.l(cursor, "range_end");
                    int incomeColumnIndex = e_2.l(cursor, "income");
                    int expenseColumnIndex = e_2.l(cursor, "expense");
                    int allLabelsColumnIndex = e_2.l(cursor, "all_labels");
                    int filtersHashColumnIndex = e_2.l(cursor, "filters_hash");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int reportId = cursor.getInt(reportIdColumnIndex);
                        String name;
                        if (cursor.isNull(nameColumnIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameColumnIndex);
                        }
                        int range = cursor.getInt(rangeColumnIndex);
                        int rangeOffset = cursor.getInt(rangeOffsetColumnIndex);
                        // The range bounds and the income and expense totals are read as long,
                        // while range and rangeOffset are int, matching the types the Report
                        // constructor is given.
                        long rangeStart = cursor.getLong(rangeStartColumnIndex);
                        long rangeEnd = cursor.getLong(rangeEndColumnIndex);
                        long income = cursor.getLong(incomeColumnIndex);
                        long expense = cursor.getLong(expenseColumnIndex);
                        // all_labels becomes true for any non-zero stored value and false for 0.
                        boolean allLabels = cursor.getInt(allLabelsColumnIndex) != 0;
                        String filtersHash;
                        // When filters_hash is SQL NULL, the Report receives null rather than an
                        // empty string.
                        if (cursor.isNull(filtersHashColumnIndex)) {
                            filtersHash = null;
                        } else {
                            filtersHash = cursor.getString(filtersHashColumnIndex);
                        }
                        // The four long arguments sit next to each other, so the compiler would
                        // not catch a swap between rangeStart, rangeEnd, income and expense; the
                        // order must follow the Report constructor.
                        final Report item = new Report(reportId,name,range,rangeOffset,rangeStart,rangeEnd,income,expense,allLabels,filtersHash);
                        _result.add(item);
                    }
                    return _result;
                }
        }
    }
}
