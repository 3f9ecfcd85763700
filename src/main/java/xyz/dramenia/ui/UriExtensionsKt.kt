/*
 * Appends one query parameter per requested name, filled from build info, the default locale or
 * screen metrics; any unknown name gets the value nodata.
 */
package xyz.dramenia.ui

import android.content.res.Resources
import android.net.Uri
import android.os.Build
import java.util.Locale
import kotlin.math.sqrt

internal fun Uri.Builder.appendDeviceParams(params: Array<String>) {
    for (param in params) {
        val value = when (param) {
            "deviceModel" -> Build.MODEL
            "deviceVendor" -> Build.MANUFACTURER
            "os" -> "android${Build.VERSION.RELEASE}"
            "language" -> Locale.getDefault().isO3Language
            "device" -> {
                // Screen size in inches comes from pixels divided by dpi, and a diagonal of at
                // least 6.8 inches counts as tablet; for example, 3 by 6 inches gives about 6.71,
                // so mobile.
                val height = Resources.getSystem().displayMetrics.heightPixels /
                    Resources.getSystem().displayMetrics.ydpi
                val width = Resources.getSystem().displayMetrics.widthPixels /
                    Resources.getSystem().displayMetrics.xdpi
                val targetDiagonal = sqrt(height.toDouble() * height.toDouble() + width * width)
                if (targetDiagonal >= 6.8) "tablet" else "mobile"
            }
            else -> "nodata"
        }
        appendQueryParameter(param, value)
    }
}
