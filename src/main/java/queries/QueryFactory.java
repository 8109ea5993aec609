package queries;

import androidx.room.RoomSQLiteQuery;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class QueryFactory {
    private QueryFactory() {
    }

    public static RoomSQLiteQuery create(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }

    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return create(argCount, sql);
    }
}
