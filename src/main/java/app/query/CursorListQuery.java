package app.query;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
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

    public final int kind;
    public final Object argument;

    /**
     * database and tableNames go to the superclass, and kind selects the row mapping in e().
     */
    public CursorListQuery(final Object argument, final RoomSQLiteQuery query, final RoomDatabase database, final String[] tableNames, final int kind) {
        super(query, database, tableNames);
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Kind 0 maps Asset rows, kinds 1 and 2 map Currency rows, kind 3 maps Label rows, and every
     * other value maps Report rows. The cursor is only read here and never closed. An empty cursor
     * gives an empty list.
     */
    @Override
    public final ArrayList e(final Cursor cursor) {
        switch (kind) {
            case 0: {
                    // Positions are resolved by name once per cursor, so only the column names
                    // matter, not their order in the SELECT.
                    int assetIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
                    int currencyIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_id");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int notesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int colorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int initBalanceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "init_balance");
                    int balanceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
                    int transColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trans");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    // moveToNext advances from the cursor's current position. Rows the cursor has
                    // already moved past are not revisited.
                    while (cursor.moveToNext()) {
                        int assetId = cursor.getInt(assetIdColumnIndex);
                        int currencyId = cursor.getInt(currencyIdColumnIndex);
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
                        // Balances are read as long so values beyond the int range keep their full
                        // width.
                        long initBalance = cursor.getLong(initBalanceColumnIndex);
                        long balance = cursor.getLong(balanceColumnIndex);
                        int trans = cursor.getInt(transColumnIndex);
                        final Asset item = new Asset(assetId,currencyId,name,notes,color,initBalance,balance,trans);
                        _result.add(item);
                    }
                    return _result;
                }
            // Kinds 1 and 2 use identical Currency mappings.
            case 1: {
                    int currencyIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_id");
                    int typeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int secondaryNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondary_name");
                    int symbolColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol");
                    int symbolAfterColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol_after");
                    int spaceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space");
                    int formatColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int precisionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precision");
                    int roundingColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rounding");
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
                        // Both flags are stored as integers, and any nonzero value means true.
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
            case 2: {
                    int currencyIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_id");
                    int typeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int secondaryNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondary_name");
                    int symbolColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol");
                    int symbolAfterColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol_after");
                    int spaceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space");
                    int formatColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int precisionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precision");
                    int roundingColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rounding");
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
            // Label rows carry notes and usages in addition to the fields of a LabelItem.
            case 3: {
                    int labelIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label_id");
                    int isPersonColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_person");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int notesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int colorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int iconColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int usagesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usages");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int labelId = cursor.getInt(labelIdColumnIndex);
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
            // Report rows carry two columns with prefixed names, a_range and a_range_offset, while
            // the local names drop the prefix. The lookups must keep the stored column names.
            default: {
                    int reportIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "report_id");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int rangeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "a_range");
                    int rangeOffsetColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "a_range_offset");
                    int rangeStartColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "range_start");
                    int rangeEndColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "range_end");
                    int incomeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "income");
                    int expenseColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expense");
                    int allLabelsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "all_labels");
                    int filtersHashColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filters_hash");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int reportId = cursor.getInt(reportIdColumnIndex);
                        String name;
                        if (cursor.isNull(nameColumnIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameColumnIndex);
                        }
                        // The range values are read as int, while bounds and totals below are read
                        // as long to keep their full width.
                        int range = cursor.getInt(rangeColumnIndex);
                        int rangeOffset = cursor.getInt(rangeOffsetColumnIndex);
                        long rangeStart = cursor.getLong(rangeStartColumnIndex);
                        long rangeEnd = cursor.getLong(rangeEndColumnIndex);
                        long income = cursor.getLong(incomeColumnIndex);
                        long expense = cursor.getLong(expenseColumnIndex);
                        // Any nonzero value counts as true.
                        boolean allLabels = cursor.getInt(allLabelsColumnIndex) != 0;
                        String filtersHash;
                        // filtersHash may be NULL and then stays null in the Report.
                        if (cursor.isNull(filtersHashColumnIndex)) {
                            filtersHash = null;
                        } else {
                            filtersHash = cursor.getString(filtersHashColumnIndex);
                        }
                        final Report item = new Report(reportId,name,range,rangeOffset,rangeStart,rangeEnd,income,expense,allLabels,filtersHash);
                        _result.add(item);
                    }
                    return _result;
                }
        }
    }
}
