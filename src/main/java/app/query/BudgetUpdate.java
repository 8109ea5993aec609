package app.query;

import java.util.concurrent.Callable;

/**
 * Same bindings as ReportRowWriter minus item, shifted down one position: hid 2, state 3, type 4,
 * textColor 5, keyId 6. It returns the Integer from y().
 */
public final class BudgetUpdate implements Callable {
    public final AssetCurrencyDao self;
    public final String id;
    public final boolean hid;
    public final boolean state;
    public final int type;
    public final Integer textColor;
    public final int keyId;

    public BudgetUpdate(AssetCurrencyDao assetCurrencyDao, String id, boolean hid, boolean state, int type, Integer textColor, int keyId) {
        this.self = assetCurrencyDao;
        this.id = id;
        this.hid = hid;
        this.state = state;
        this.type = type;
        this.textColor = textColor;
        this.keyId = keyId;
    }

    @Override
    public final Object call() {
        AssetCurrencyDao assetCurrencyDao = this.self;
        i.d_2 statementHolder = assetCurrencyDao.budgetUpdateStatement;
        a2.i_2 sqliteStatement = statementHolder.c();
        String id = this.id;
        if (id == null) {
            sqliteStatement.D(1);
        } else {
            sqliteStatement.r(1, id);
        }
        sqliteStatement.X(2, (long) (this.hid ? 1 : 0));
        sqliteStatement.X(3, (long) (this.state ? 1 : 0));
        sqliteStatement.X(4, this.type);
        Integer textColor = this.textColor;
        // The Integer is unboxed only when non-null, since intValue() on null would throw.
        if (textColor == null) {
            sqliteStatement.D(5);
        } else {
            sqliteStatement.X(5, textColor.intValue());
        }
        sqliteStatement.X(6, this.keyId);
        u1.h0_2 database = assetCurrencyDao.database;
        database.c();
        Integer updated;
        try {
            updated = sqliteStatement.y();
            database.r();
        } finally {
            database.f();
            statementHolder.j(sqliteStatement);
        }
        return updated;
    }
}
