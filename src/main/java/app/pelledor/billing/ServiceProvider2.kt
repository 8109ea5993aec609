package app.pelledor.billing

import android.app.AlarmManager
import android.content.Context

import app.pelledor.data.AppDatabase
import app.seed.PreferenceStore

internal class ServiceProvider2(
    private val container: ApplicationModuleImpl,
    private val serviceId: Int,
) : yc.a_2<Any> {
    /**
     * A new instance is built on every call; ids outside 0..3 throw AssertionError carrying the
     * id.
     */
    override fun get(): Any {
        return when (serviceId) {
            0 -> container.applicationContextModule.context.getSharedPreferences("data", Context.MODE_PRIVATE)
            1 -> container.applicationContextModule.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Id 2 wraps whatever preferencesProvider supplies at this call.
            2 -> PreferenceStore(container.preferencesProvider.get())
            3 -> AppDatabase.getInstance(container.applicationContextModule.context)
            else -> throw AssertionError(serviceId)
        }
    }
}
