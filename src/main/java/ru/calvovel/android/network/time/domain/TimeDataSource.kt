/*
 * A source that returns a server-time difference, or null when none is available.
 */
package ru.calvovel.android.network.time.domain

interface TimeDataSource {
    suspend fun getServerTimeDiff(): Long?
}
