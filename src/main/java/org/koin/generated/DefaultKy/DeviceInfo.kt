package org.koin.generated.DefaultKy

import textutils.TextJoiner
import android.os.Build
import java.util.Locale

/**
 * Singleton object responsible for providing device metadata information.
 */
object DeviceInfo {

    private var deviceName: String? = null

    /**
     * Upper-cases the first character unless it already is upper case.
     */
    fun capitalizeFirst(s: String): String =
        if (s.isEmpty()) ""
        else if (s[0].isUpperCase()) s
        else s[0].uppercaseChar() + s.substring(1)

    /**
     * If RELEASE is null, SDK_INT is used instead; if a read throws, the result is an empty
     * string.
     */
    fun osVersion(): String {
        var version = ""
        var release: String? = ""
        try {
            release = Build.VERSION.RELEASE
        } catch (e: Exception) {
        }
        try {
            version = release ?: Build.VERSION.SDK_INT.toString()
        } catch (e: Exception) {
        }
        return version
    }

    /**
     * Returns the human-readable device name.
     *
     * Uses [android.os.Build.MODEL] when it already begins with the
     * manufacturer, otherwise builds
     * "[android.os.Build.MANUFACTURER] [android.os.Build.MODEL]".
     */
    fun buildDeviceName(): String {
        // Any read that throws or returns null becomes an empty string.
        val n = runCatching { (Build.MANUFACTURER ?: "") }.getOrDefault("")
        val m = runCatching { (Build.MODEL ?: "") }.getOrDefault("")
        val manufacturer = capitalizeFirst(n)
        val model = m
        // Case-insensitive check, so "acme" with "Acme X1" yields just "Acme X1". An empty
        // manufacturer matches every model.
        deviceName = if (model.lowercase(Locale.ROOT).startsWith(n.lowercase(Locale.ROOT))) {
            capitalizeFirst(model)
        } else {
            TextJoiner.join(manufacturer, " ", model)
        }
        return deviceName ?: ""
    }
}
