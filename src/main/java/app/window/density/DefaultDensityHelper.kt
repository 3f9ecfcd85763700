/*
 * Supplies display density without window metrics, either from the context's display metrics or
 * from the configuration's densityDpi.
 */
package app.window.density

import android.content.Context
import android.content.res.Configuration
import android.view.WindowMetrics
import androidx.window.layout.util.DensityCompatHelper

object DefaultDensityHelper : DensityCompatHelper {
    override fun density(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    override fun density(configuration: Configuration, windowMetrics: WindowMetrics): Float {
        // Scales against the 160 dpi baseline, so 480 dpi gives 3.0; the window metrics are
        // ignored.
        return configuration.densityDpi / 160f
    }
}
