package app.util

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's coroutine calls under the names the insert helpers use: a read, and a write in a transaction. */
object DatabaseCalls {
    suspend fun query(database: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(database, false, signal, callable)

    suspend fun inTransaction(database: RoomDatabase, callable: Callable<*>): Any? =
        CoroutineDatabaseHelper.execute(database, callable)
}
