package entrypoints

import android.content.Context

/** Hilt's entry point lookup from a context's application, under the name SharedUtils calls. */
object EntryPointAccessors {
    @JvmStatic
    fun <T : Any> fromContext(context: Context, entryPoint: Class<T>): T =
        dagger.hilt.android.EntryPointAccessors.fromApplication(context, entryPoint)
}
