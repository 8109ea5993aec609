/*
 * Connects billing, reapplies the saved language unless it is fr, pt or es, then saves the
 * language on ioDispatcher.
 */
package app.pelledor.billing

import app.pelledor.MainActivity

import kotlinx.coroutines.withContext

internal suspend fun MainActivity.startupLanguageJob() {
    // startConnection returns at once, and the connection state arrives later through the
    // listener.
    billingClient.startConnection(billingClientStateListener)
    val language = prefs.getString("language", "en")
    if (language != "fr" && language != "pt" && language != "es") {
        applyLanguageFromPreferences()
    }
    withContext(ioDispatcher) {
        saveLanguageJob(language)
    }
}
