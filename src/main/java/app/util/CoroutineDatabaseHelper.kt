package app.util

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Runs one of the DAO's write callables in a Room transaction, off the main thread, and hands back
 * what it returns (a row id, a row count or Unit).
 */
object CoroutineDatabaseHelper {
    suspend fun execute(database: RoomDatabase, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(database, true, callable)
}
