package j8

import android.os.CancellationSignal
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** The same Room coroutine queries as app.util.n0_2, under the package its other callers name. */
object n0_2 {
    @JvmStatic
    fun <R> N(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> = app.util.n0_2.N(db, tables, callable)

    @JvmStatic
    suspend fun <R> P(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R =
        app.util.n0_2.P(db, signal, callable)

    @JvmStatic
    fun T(owner: LifecycleOwner): LifecycleCoroutineScope = app.util.n0_2.T(owner)
}
