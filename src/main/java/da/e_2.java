package da;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.room.RoomSQLiteQuery;

/** R8's short names of Room's query pool and NavGraph's start destination, as their callers use them. */
public final class e_2 {
    private e_2() {
    }

    public static RoomSQLiteQuery c(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }

    public static NavDestination h(NavGraph graph) {
        return NavGraph.Companion.findStartDestination(graph);
    }
}
