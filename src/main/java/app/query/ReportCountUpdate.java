package app.query;

import java.util.concurrent.Callable;

/**
 * id may be null and is then bound through D. count, pick and unit fill positions 2 to 4. The
 * result is always zc.v_2.a.
 */
public final class ReportCountUpdate implements Callable {
    public final AssetCurrencyDao self;
    public final String id;
    public final int count;
    public final int pick;
    public final int unit;

    public ReportCountUpdate(AssetCurrencyDao assetCurrencyDao, String id, int count, int pick, int unit) {
        this.self = assetCurrencyDao;
        this.id = id;
        this.count = count;
        this.pick = pick;
        this.unit = unit;
    }

    @Override
    public final Object call() {
        AssetCurrencyDao assetCurrencyDao = this.self;
        i.d_2 statementHolder = assetCurrencyDao.reportCountStatement;
        a2.i_2 sqliteStatement = statementHolder.c();
        String id = this.id;
        if (id == null) {
            sqliteStatement.D(1);
        } else {
            sqliteStatement.r(1, id);
        }
        sqliteStatement.X(2, this.count);
        sqliteStatement.X(3, this.pick);
        sqliteStatement.X(4, this.unit);
        u1.h0_2 database = assetCurrencyDao.database;
        database.c();
        // finally still runs f() and statementHolder.j when y() throws. r() runs only after
        // success.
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
