/*
 * Sizes OkHttp's connection pool and per-host request limit from the device's memory class: 15
 * when it is at least 192, otherwise 10. Each property read queries ActivityManager and builds a
 * new object, so reading a property twice gives two separate instances.
 */
package ru.calvovel.android.network.foundation.utils

import android.app.ActivityManager
import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher

class OkHttpConnectionSettingSelector(private val context: Context) {
    val connectionPool: ConnectionPool
        get() {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryClass = am.memoryClass

            // Idle connections are kept for five minutes; for example, memoryClass 128 gives a
            // pool of 10.
            return ConnectionPool(getMaxIdleConnections(memoryClass), 5, TimeUnit.MINUTES)
        }

    val dispatcher: Dispatcher
        get() {
            val dispatcher = Dispatcher()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            dispatcher.maxRequestsPerHost = getMaxIdleConnections(am.memoryClass)
            return dispatcher
        }

    private fun getMaxIdleConnections(memoryClass: Int): Int =
        if (memoryClass >= 192) MAX_IDLE_CONNECTIONS_HIGH else MAX_IDLE_CONNECTIONS_LOW

    companion object {
        private const val MAX_IDLE_CONNECTIONS_HIGH = 15
        private const val MAX_IDLE_CONNECTIONS_LOW = 10
    }
}
