package theme

import android.content.Context
import com.google.android.material.elevation.ElevationOverlayProvider

/** Material's elevation overlay provider, under the name its callers use. */
object ElevationUtils {
    @JvmStatic
    fun getOverlayProvider(context: Context) = ElevationOverlayProvider(context)
}
