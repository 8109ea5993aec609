/*
 * Runs one read against the database chosen by kind and maps the cursor's rows to a result. call
 * sends each kind either to a typed loader or to an inline branch, and each loader switches on the
 * same kind again to pick its code. Every branch gets its cursor from d0_2.T with the DAO's
 * database and the held query, and closes it in a finally block. Kinds 1, 2, 9 and 13 leave the
 * query held and release it in finalize; every other kind releases it right after the read. List
 * kinds return an empty list when nothing matches, while single-row and scalar kinds return null.
 */
package app.query;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.model.AdjacentAssetEntry;
import app.model.Asset;
import app.model.Currency;
import app.model.Label;
import app.model.LabelItem;
import androidx.room.RoomSQLiteQuery;
import dc.d0_2;
import app.pelledor.utils.e_2;

/**
 * Runs one of several read queries and maps the cursor rows; [kind] selects which one.
 */
public final class QueryCallable implements Callable {

    /**
     * call routes 0, 1 and 12 to loadList; 3, 14 and 15 to loadInteger; 5 and 6 to
     * loadDoubleValue; 7 and 8 to loadSummary; and 9 and 10 to loadCurrencyRow. It handles 2, 11
     * and 13 inline, and sends 4, every value above 15 and every negative value to loadBoolean.
     */
    public final int kind;
    /**
     * Only its database field is used here, as the handle passed to d0_2.T in every branch.
     */
    public final AssetCurrencyDao source;
    /**
     * Released either in a branch's finally block, straight after its read, or in finalize; which
     * one depends on kind.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(final AssetCurrencyDao source, final RoomSQLiteQuery query, final int kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    /**
     * Maps every row into a list. call reaches this method only for kinds 0, 1 and 12, so kind 12
     * falls into the default branch and builds LabelItem objects. An empty result gives an empty
     * list, not null.
     */
    public final ArrayList loadList() {
        switch (kind) {
            case 0: {
                // Kind 0 maps the asset columns by name, then closes the cursor and releases the
                // query in that order.
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                        int assetIdColumnIndex = e_2.l(cursor, "asset_id");
                        int currencyIdColumnIndex = e_2.l(cursor, "currency_id");
                        int nameColumnIndex = e_2.l(cursor, "name");
                        int notesColumnIndex = e_2.l(cursor, "notes");
                        int colorColumnIndex = e_2.l(cursor, "color");
                        int initBalanceColumnIndex = e_2.l(cursor, "init_balance");
                        int balanceColumnIndex = e_2.l(cursor, "balance");
                        int transColumnIndex = e_2.l(cursor, "trans");
                    // The capacity comes from getCount, so the list holds all rows without
                    // growing; for 0 rows it stays empty.
                    final ArrayList _result = new ArrayList(cursor.getCount());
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
                        // Both balances are read as long, so amounts outside the int range are
                        // kept whole.
                        long initBalance = cursor.getLong(initBalanceColumnIndex);
                        long balance = cursor.getLong(balanceColumnIndex);
                        int trans = cursor.getInt(transColumnIndex);
                        final Asset _item = new Asset(assetId,currencyId,name,notes,color,initBalance,balance,trans);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 1: {
                // Kind 1 maps the same asset columns as kind 0, but its finally block only closes
                // the cursor; the query is released later, in finalize.
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                        int assetIdColumnIndex = e_2.l(cursor, "asset_id");
                        int currencyIdColumnIndex = e_2.l(cursor, "currency_id");
                        int nameColumnIndex = e_2.l(cursor, "name");
                        int notesColumnIndex = e_2.l(cursor, "notes");
                        int colorColumnIndex = e_2.l(cursor, "color");
                        int initBalanceColumnIndex = e_2.l(cursor, "init_balance");
                        int balanceColumnIndex = e_2.l(cursor, "balance");
                        int transColumnIndex = e_2.l(cursor, "trans");
                    final ArrayList _result = new ArrayList(cursor.getCount());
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
                        long initBalance = cursor.getLong(initBalanceColumnIndex);
                        long balance = cursor.getLong(balanceColumnIndex);
                        int trans = cursor.getInt(transColumnIndex);
                        final Asset _item = new Asset(assetId,currencyId,name,notes,color,initBalance,balance,trans);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Kind 12 reads columns by position instead of by name. The query must select the
            // label id, the person flag, the name, the color and the icon in exactly that order;
            // moving a column in the SQL would put its value into the wrong field without any
            // error.
            default: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final LabelItem _item;
                        int labelId = cursor.getInt(0);
                        // Column 1 holds the flag as an integer: 0 gives false, and any non-zero
                        // value gives true.
                        boolean isPerson = cursor.getInt(1) != 0;
                        String name;
                        if (cursor.isNull(2)) {
                            name = null;
                        } else {
                            name = cursor.getString(2);
                        }
                        int color = cursor.getInt(3);
                        int icon = cursor.getInt(4);
                        // LabelItem takes no notes or usages, unlike the Label built for kind 13.
                        _item = new LabelItem(labelId,isPerson,name,color,icon);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Maps only the first row into a Currency and ignores any further rows; an empty result gives
     * null. Kind 9 and kind 10, which takes the default branch, use the same mapping and differ
     * only in whether the query is released here.
     */
    public final Currency loadCurrencyRow() {
        switch (kind) {
            case 9: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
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
                    final Currency _result;
                    // moveToFirst returns false on an empty result, and that is the only way
                    // _result becomes null; with two matching rows, the first one is returned.
                    if (cursor.moveToFirst()) {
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
                        // Any non-zero stored value becomes true for these two flags.
                        boolean symbolAfter = cursor.getInt(symbolAfterColumnIndex) != 0;
                        boolean space = cursor.getInt(spaceColumnIndex) != 0;
                        int format = cursor.getInt(formatColumnIndex);
                        int precision = cursor.getInt(precisionColumnIndex);
                        int rounding = cursor.getInt(roundingColumnIndex);
                        _result = new Currency(currencyId,type,name,secondaryName,symbol,symbolAfter,space,format,precision,rounding);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Kind 9 closes the cursor but keeps the query, which finalize releases.
                    cursor.close();
                }
            }
            // Kind 10 reaches this branch through the default label and releases the query after
            // closing the cursor.
            default: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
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
                    final Currency _result;
                    if (cursor.moveToFirst()) {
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
                        _result = new Currency(currencyId,type,name,secondaryName,symbol,symbolAfter,space,format,precision,rounding);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Reads column 0 of the first row as a Double for kinds 5 and 6, whose branches are identical.
     * null comes back both when there is no row and when the value is SQL NULL, so a caller cannot
     * tell these two cases apart.
     */
    public final Double loadDoubleValue() {
        switch (kind) {
            case 5: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final Double _result;
                    if (cursor.moveToFirst()) {
                        final Double _tmp;
                        // The isNull check keeps an SQL NULL as a null Double instead of passing
                        // that column to getDouble.
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getDouble(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final Double _result;
                    if (cursor.moveToFirst()) {
                        final Double _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getDouble(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Reads column 0 of the first row as an integer and turns it into a Boolean: 0 gives false, 1
     * or 5 gives true, and both SQL NULL and an empty result give null. Kind 4 uses the first
     * branch; the default, which is identical, serves the other kinds call routes here, meaning
     * values above 15 and negative values.
     */
    public final Boolean loadBoolean() {
        switch (kind) {
            case 4: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final Boolean _result;
                    if (cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(0);
                        }
                        // The null test comes first, so a missing value stays null instead of
                        // being unboxed by the != 0 comparison.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final Boolean _result;
                    if (cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(0);
                        }
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Returns column 0 of the first row boxed as an Integer, or null when there is no row or the
     * value is SQL NULL. Kinds 14, 3 and 15, which takes the default, run identical branches, and
     * each of them releases the query.
     */
    public final Integer loadInteger() {
        switch (kind) {
            case 14: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final Integer _result;
                    if (cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 3: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final Integer _result;
                    if (cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final Integer _result;
                    if (cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Builds an AdjacentAssetEntry from the first row, with column 0 as a Long and column 1 as a
     * Double, each null on its own when it is SQL NULL. For example, a row of NULL and 2.5 gives
     * an entry holding null and 2.5. With no row, the method returns null rather than an entry of
     * two nulls. Kind 8 uses the first branch and kind 7 the identical default.
     */
    public final AdjacentAssetEntry loadSummary() {
        switch (kind) {
            case 8: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final AdjacentAssetEntry _result;
                    if (cursor.moveToFirst()) {
                        final Long _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(0);
                        }
                        final Double _tmp_1;
                        if (cursor.isNull(1)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getDouble(1);
                        }
                        // The two values are passed in column order, Long first and Double second.
                        _result = new AdjacentAssetEntry(_tmp, _tmp_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final AdjacentAssetEntry _result;
                    if (cursor.moveToFirst()) {
                        final Long _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(0);
                        }
                        final Double _tmp_1;
                        if (cursor.isNull(1)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getDouble(1);
                        }
                        _result = new AdjacentAssetEntry(_tmp, _tmp_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * The loaders switch on kind again, so the case labels inside them must stay in step with the
     * routing here; a kind moved here but not there would fall into that loader's default branch.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0: return loadList();
            case 1: return loadList();
            case 2: {
                // Kind 2 maps the first row to a single Asset by column name, or returns null when
                // there is no row; the query stays held until finalize.
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                        int assetIdColumnIndex = e_2.l(cursor, "asset_id");
                        int currencyIdColumnIndex = e_2.l(cursor, "currency_id");
                        int nameColumnIndex = e_2.l(cursor, "name");
                        int notesColumnIndex = e_2.l(cursor, "notes");
                        int colorColumnIndex = e_2.l(cursor, "color");
                        int initBalanceColumnIndex = e_2.l(cursor, "init_balance");
                        int balanceColumnIndex = e_2.l(cursor, "balance");
                        int transColumnIndex = e_2.l(cursor, "trans");
                    final Asset _result;
                    // If several rows match, only the first becomes the Asset.
                    if (cursor.moveToFirst()) {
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
                        long initBalance = cursor.getLong(initBalanceColumnIndex);
                        long balance = cursor.getLong(balanceColumnIndex);
                        int trans = cursor.getInt(transColumnIndex);
                        _result = new Asset(assetId,currencyId,name,notes,color,initBalance,balance,trans);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            case 3: return loadInteger();
            case 4: return loadBoolean();
            case 5: return loadDoubleValue();
            case 6: return loadDoubleValue();
            case 7: return loadSummary();
            case 8: return loadSummary();
            case 9: return loadCurrencyRow();
            case 10: return loadCurrencyRow();
            // Kind 11 returns column 0 of the first row as a String, or null when there is no row
            // or the value is SQL NULL, and releases the query afterwards.
            case 11: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                    final String _result;
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 12: return loadList();
            // Kind 13 maps the first row to a full Label by column name, with notes and usages,
            // whereas list kind 12 builds the shorter LabelItem by position. The query is released
            // in finalize.
            case 13: {
                final Cursor cursor = d0_2.T(source.database, query);
                try {
                        int labelIdColumnIndex = e_2.l(cursor, "label_id");
                        int isPersonColumnIndex = e_2.l(cursor, "is_person");
                        int nameColumnIndex = e_2.l(cursor, "name");
                        int notesColumnIndex = e_2.l(cursor, "notes");
                        int colorColumnIndex = e_2.l(cursor, "color");
                        int iconColumnIndex = e_2.l(cursor, "icon");
                        int usagesColumnIndex = e_2.l(cursor, "usages");
                    final Label _result;
                    if (cursor.moveToFirst()) {
                        int labelId = cursor.getInt(labelIdColumnIndex);
                        // A stored 0 gives false, and any other value gives true.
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
                        _result = new Label(labelId,isPerson,name,notes,color,icon,usages);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            case 14: return loadInteger();
            case 15: return loadInteger();
            // Every unlisted kind, meaning values above 15 and negative values, reads a Boolean
            // through loadBoolean's default branch.
            default: return loadBoolean();
        }
    }

    /**
     * The kinds whose reads keep the query open release it here.
     */
    @Override
    public final void finalize() throws Throwable {
        // Kinds 1, 2, 9 and 13 release the query here instead of chaining to super.finalize; every
        // other kind released it during its read and only chains to super. The JVM gives no timing
        // for finalize, so for those four kinds the query stays held until the instance is
        // finalized.
        switch (kind) {
            case 1: query.release(); break;
            case 2: query.release(); break;
            case 9: query.release(); break;
            case 13: query.release(); break;
            default: super.finalize(); break;
        }
    }
}
