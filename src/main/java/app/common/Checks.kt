package app.common

import com.google.android.gms.common.internal.Preconditions

/** Play services' Preconditions under the names the helpers call. */
object Checks {
    @JvmStatic
    fun notEmpty(value: String?): String = Preconditions.checkNotEmpty(value)

    @JvmStatic
    fun <T : Any> notNull(value: T?, message: Any): T = Preconditions.checkNotNull<T>(value as T, message)
}
