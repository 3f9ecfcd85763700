/*
 * Exposes stored analytics events through Room. Each suspend method forwards straight to
 * LitresAnalyticDao, which is fetched once from the database at construction. Callers must call
 * these from a coroutine.
 */
package ru.calvovel.android.analytics.data

import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticDao
import ru.calvovel.android.core.models.room.LitresAnalyticsEvent

internal class LitresAnalyticsLocalRepositoryImpl(roomDatabase: AppRoomDatabase) :
    LitresAnalyticsLocalRepository {
    private val analyticDao: LitresAnalyticDao = roomDatabase.litresAnalyticDao()

    override suspend fun getEvents(
        ignoredEventIds: List<String>,
        limit: Int
    ): List<LitresAnalyticsEvent> {
        // Exclusion of ignoredEventIds and the limit are both applied by the DAO query.
        return analyticDao.getAllEvents(ignoredEventIds, limit)
    }

    override suspend fun createOrUpdateEvent(event: LitresAnalyticsEvent) {
        // Calls insert, so whether an event with an existing id is replaced depends on the DAO's
        // insert conflict strategy.
        analyticDao.insert(event)
    }

    override suspend fun updateEvent(event: LitresAnalyticsEvent) {
        analyticDao.update(event)
    }

    override suspend fun getEvent(id: String): LitresAnalyticsEvent? {
        // Null means no stored event has this id.
        return analyticDao.getEvent(id)
    }

    override suspend fun getEventsCount(): Long {
        return analyticDao.getEventsCount()
    }

    override suspend fun removeEvent(id: String) {
        analyticDao.deleteEvent(id)
    }
}
