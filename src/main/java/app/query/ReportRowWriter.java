package app.query;

import java.util.concurrent.Callable;

/**
 * Binds seven values into reportRowStatement and runs it between database.c() and database.r(). It
 * returns zc.v_2.a, not a result from y().
 */
public final class ReportRowWriter implements Callable {
    public final AssetCurrencyDao self;
    public final String id;
    public final String item;
    public final boolean hid;
    public final boolean state;
    public final int type;
    public final Integer textColor;
    public final int keyId;

    public ReportRowWriter(AssetCurrencyDao assetCurrencyDao, String id, String item, boolean hid, boolean state, int type, Integer textColor, int keyId) {
        this.self = assetCurrencyDao;
        this.id = id;
        this.item = item;
        this.hid = hid;
        this.state = state;
        this.type = type;
        this.textColor = textColor;
        this.keyId = keyId;
    }

    @Override
    public final Object call() {
        AssetCurrencyDao assetCurrencyDao = this.self;
        i.d_2 statementHolder = assetCurrencyDao.reportRowStatement;
        a2.i_2 sqliteStatement = statementHolder.c();
        String id = this.id;
        if (id == null) {
            sqliteStatement.D(1);
        } else {
            sqliteStatement.r(1, id);
        }
        String item = this.item;
        if (item == null) {
            sqliteStatement.D(2);
        } else {
            sqliteStatement.r(2, item);
        }
        // Booleans are bound as 0 or 1.
        sqliteStatement.X(3, (long) (this.hid ? 1 : 0));
        sqliteStatement.X(4, (long) (this.state ? 1 : 0));
        sqliteStatement.X(5, this.type);
        Integer textColor = this.textColor;
        // textColor is unboxed only on the non-null branch, since intValue() on null would throw.
        if (textColor == null) {
            sqliteStatement.D(6);
        } else {
            sqliteStatement.X(6, textColor.intValue());
        }
        sqliteStatement.X(7, this.keyId);
        u1.h0_2 database = assetCurrencyDao.database;
        database.c();
        try {
            sqliteStatement.y();
            database.r();
        } finally {
            database.f();
            statementHolder.j(sqliteStatement);
        }
        return zc.v_2.a;
    }
}
