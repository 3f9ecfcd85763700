/*
 * Hands out sequential ids "request0", "request1" and so on, unique within the process.
 */
package ru.calvovel.android.network.util

object RequestIdGenerator {
    @Volatile
    private var requestCounter = 0L

    @Synchronized
    fun nextRequestId(): String =
        "request" + requestCounter++
}
