/*
 * Contract for reading a cache lifetime, counted in days as a Long.
 */
package ru.calvovel.android.analytics.domain

interface ClickHouseCacheLifetimeRepository {
    fun getLifetimeDays(): Long
}
