/*
 * Sends each analytics message through Logger2 under one fixed tag, and falls back to the Android
 * error log when that call throws an Exception.
 */
package org.koin.generated.DefaultKy

import android.util.Log

object AnalyticLogger : Logger3 {
    /**
     * Выводит сообщение в лог.
     */
    override fun log(message: String) {
        val tag = "SID_ANALYTIC_LOGGER"
        try {
            Logger2.log(tag, message)
        } catch (e: Exception) {
            Log.e(tag, message)
        }
    }
}
