package transaction

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlin.coroutines.Continuation

/** Room's withTransaction over a compiled suspend block (RefFunction), under the name its callers use. */
object BalanceService {
    @JvmStatic
    suspend fun execute(db: RoomDatabase, block: Function1<Continuation<Any?>, Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        return db.withTransaction(block as suspend () -> Any?)
    }
}
