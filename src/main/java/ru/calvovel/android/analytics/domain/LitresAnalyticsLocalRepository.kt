/*
 * Suspending storage contract for LitresAnalyticsEvent records addressed by a String id: create or
 * update, read, update and remove single events, count all stored events, and fetch a limited
 * list.
 */
package ru.calvovel.android.analytics.domain

import ru.calvovel.android.core.models.room.LitresAnalyticsEvent

interface LitresAnalyticsLocalRepository {
    suspend fun createOrUpdateEvent(event: LitresAnalyticsEvent)
    suspend fun getEvent(id: String): LitresAnalyticsEvent?
    suspend fun removeEvent(id: String)
    suspend fun getEvents(ignoredEventIds: List<String>, limit: Int): List<LitresAnalyticsEvent>
    suspend fun getEventsCount(): Long
    suspend fun updateEvent(event: LitresAnalyticsEvent)
}
