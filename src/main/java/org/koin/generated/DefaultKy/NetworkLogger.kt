/*
 * Sends each message to the SDK logger, and writes it to Android's error log if that call throws.
 */
package org.koin.generated.DefaultKy

import android.util.Log

object NetworkLogger : MessageLogger {
    override fun log(message: String) {
        try {
            SdkLogger.logMessage("SID_NETWORK_LOGGER", message, false, 12)
        } catch (ignored: Exception) {
            Log.e("SID_NETWORK_LOGGER", message)
        }
    }
}
