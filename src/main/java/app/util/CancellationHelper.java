package app.util;

import android.os.CancellationSignal;
import androidx.sqlite.db.SupportSQLiteProgram;

/** Binds a query's id argument and makes the signal its run can be cancelled with. */
public final class CancellationHelper {
    private CancellationHelper() {
    }

    public static CancellationSignal bindIdAndCreateSignal(SupportSQLiteProgram query, int index, int id) {
        query.bindLong(index, id);
        return new CancellationSignal();
    }

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, long id) {
        query.bindLong(index, id);
        return new CancellationSignal();
    }

    /** Whether work in this state has finished (WorkInfo.State.isFinished), for the update helper. */
    public static boolean isFinished(androidx.work.WorkInfo.State state) {
        return state.isFinished();
    }
}
