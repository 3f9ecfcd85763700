/*
 * On API 34 and later, density comes from WindowMetrics: either the current window metrics of the
 * context's WindowManager or the metrics passed in, with the configuration ignored.
 */
package app.window.density

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.annotation.RequiresApi
import androidx.window.layout.util.DensityCompatHelper

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
object WindowDensityApi34 : DensityCompatHelper {
    override fun density(context: Context): Float {
        // The !! throws a NullPointerException if the context returns no WindowManager service.
        val windowMetrics = context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics
        return windowMetrics.density
    }

    override fun density(configuration: Configuration, windowMetrics: WindowMetrics): Float {
        return windowMetrics.density
    }
}
