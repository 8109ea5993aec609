package f4;

import android.os.CancellationSignal;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

/** R8's outline of Room's generated query code: binds the argument, then makes the query's signal. */
public final class a_2 {
    private a_2() {
    }

    public static CancellationSignal m(SupportSQLiteProgram statement, int index, long value) {
        statement.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }
}
