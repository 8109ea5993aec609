package da;

import androidx.room.RoomSQLiteQuery;

/** R8's short name of Room's query pool, as its callers use it. */
public final class e_2 {
    private e_2() {
    }

    public static RoomSQLiteQuery c(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
