package app.backup

import androidx.work.Constraints
import androidx.work.NetworkType

/** The automatic backup's network: any connection, or Wi-Fi (an unmetered one) only. */
object BackupConstraints {
    @JvmField val ANY_NETWORK: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    @JvmField val WIFI_ONLY: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build()
}
