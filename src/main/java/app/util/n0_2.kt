/*
 * Four JVM-static wrappers over Room and lifecycle. N gives a Flow that reruns callable when any
 * listed table changes, and P runs a read outside a transaction. Q runs callable inside a
 * transaction, and T returns the owner's lifecycleScope.
 */
package app.util

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** R8's short names of Room's coroutine queries and lifecycle's lifecycleScope, as their callers use them. */
object n0_2 {
    @JvmStatic
    fun <R> N(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, false, tables, callable)

    /**
     * A null signal means the query runs with no cancellation signal.
     */
    @JvmStatic
    suspend fun <R> P(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, signal, callable)

    /**
     * true wraps callable in a database transaction.
     */
    @JvmStatic
    suspend fun <R> Q(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    @JvmStatic
    fun T(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
