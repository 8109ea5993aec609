package v2

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.serialization.builtins.nullable

/**
 * R8's merged class: as a type, ResourcesCompat's FontCallback (M hands the typeface on to
 * onFontRetrieved, as DispatchRunnable's kind 1 calls it); its static members are Flow's
 * collectLatest and Room's withTransaction.
 */
abstract class g_2 : ResourcesCompat.FontCallback() {
    fun M(typeface: Typeface) = onFontRetrieved(typeface)

    companion object {
        /** kotlinx-serialization's nullable (BuiltinSerializersKt.getNullable). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun D(serializer: kotlinx.serialization.KSerializer<*>): kotlinx.serialization.KSerializer<*> =
            (serializer as kotlinx.serialization.KSerializer<Any>).nullable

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
}
