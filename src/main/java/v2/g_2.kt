package v2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/** R8's short name of Flow's collectLatest, as its callers use it with a compiled coroutine. */
object g_2 {
    /** Room's withTransaction over a compiled suspend block, as transaction.BalanceService runs it. */
    @JvmStatic
    suspend fun W(db: androidx.room.RoomDatabase, block: Function1<Continuation<Any?>, Any?>): Any? =
        transaction.BalanceService.execute(db, block)

    @JvmStatic
    suspend fun <T> o(flow: Flow<T>, action: Function2<T, Continuation<Unit>, Any?>) {
        @Suppress("UNCHECKED_CAST")
        flow.collectLatest(action as suspend (T) -> Unit)
    }
}
