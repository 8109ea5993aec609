/*
 * Loads the labels of one report as a suspend query. The flag chooses between labels not excluded
 * from the report and labels explicitly included in it. Both SQL texts return the same eight
 * columns, with asset_id filled as -1 and budget and expense as 0, so rows from either path share
 * one shape. The query runs through CoroutinesRoom.execute outside a transaction, with a
 * cancellation signal, and a DatabaseQueryCallable built with kind 9 or 10 does the read.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import java.util.TreeMap;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import sqlquery.QueryFactory;

public final class ReportLabelsQuery implements Function1 {
    public final TransactionReportDao db;
    public final int id;
    public final boolean flag;

    public ReportLabelsQuery(final TransactionReportDao db, final int id, final boolean flag) {
        this.db = db;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final Object invoke(final Object o) {
        final Continuation continuation = (Continuation)o;
        final TransactionReportDao db = this.db;
        final RoomDatabase __db = db.database;
        final int id = this.id;
        // True selects every label whose id is absent from report_labels_excl for this report.
        // False joins report_labels_incl, so only the listed labels come back.
        if (this.flag) {
            final TreeMap queryPool = RoomSQLiteQuery.queryPool;
            final RoomSQLiteQuery acquire = QueryFactory.acquire(1, "\n            SELECT -1 AS asset_id, label_id, 0 AS budget, 0 AS expense, is_person, name, color, icon\n            FROM labels WHERE label_id NOT IN\n            (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n        ");
            acquire.bindLong(1, id); return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new DatabaseQueryCallable(db, acquire, 9), continuation);
        }
        final TreeMap queryPool2 = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery acquire2 = QueryFactory.acquire(1, "\n            SELECT -1 AS asset_id, l.label_id, 0 AS budget, 0 AS expense,\n            l.is_person, l.name, l.color, l.icon FROM report_labels_incl rli\n            INNER JOIN labels l ON l.label_id = rli.label_id WHERE rli.report_id = ?\n        ");
        acquire2.bindLong(1, id); return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new DatabaseQueryCallable(db, acquire2, 10), continuation);
    }
}
