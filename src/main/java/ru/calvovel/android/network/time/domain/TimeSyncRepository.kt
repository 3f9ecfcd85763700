/*
 * A sync operation that callers suspend on until it completes.
 */
package ru.calvovel.android.network.time.domain

interface TimeSyncRepository {
    suspend fun syncServerTime()
}
