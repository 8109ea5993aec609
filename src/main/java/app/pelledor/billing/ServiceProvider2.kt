/*
 * Creates application services for a dependency container, picking one by the integer id fixed at
 * construction. Ids 0 to 3 give private SharedPreferences named "data", the AlarmManager, a
 * PreferenceStore and the AppDatabase instance. Nothing is cached here.
 */
package app.pelledor.billing

import android.app.AlarmManager
import android.content.Context
import android.content.SharedPreferences

import app.pelledor.data.AppDatabase
import app.seed.PreferenceStore
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import javax.inject.Provider

internal class ServiceProviderFactory(
    private val container: ApplicationModuleImpl,
    private val serviceId: Int,
) : Provider<Any> {
    override fun get(): Any {
        // Any other id throws an AssertionError that carries the id.
        return when (serviceId) {
            0 -> ApplicationContextModule_ProvideContextFactory.provideContext(container.contextModule).getSharedPreferences("data", Context.MODE_PRIVATE)
            1 -> ApplicationContextModule_ProvideContextFactory.provideContext(container.contextModule).getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The cast throws ClassCastException if preferencesProvider returns anything but
            // SharedPreferences.
            2 -> PreferenceStore(container.preferencesProvider.get() as SharedPreferences)
            3 -> AppDatabase.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(container.contextModule))
            else -> throw AssertionError(serviceId)
        }
    }
}
