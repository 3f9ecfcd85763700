/*
 * Stores analytic events in the Room database through its analytic cache DAO, converting between
 * domain AnalyticCache models and stored entities with convert in each direction.
 */
package ru.calvovel.android.analytic.manager.data

import ru.calvovel.android.analytic.manager.data.convertor.convert
import ru.calvovel.android.analytic.manager.domain.models.AnalyticCache
import ru.calvovel.android.analytic.manager.domain.repository.AnalyticCacheRepository
import ru.calvovel.android.core.db.room.AppRoomDatabase

/**
 * @suppress
 */
class AnalyticCacheRepositoryImpl(database: AppRoomDatabase) : AnalyticCacheRepository {

    private val cacheDao = database.cacheAnalyticDao()

    override suspend fun saveEvent(event: AnalyticCache) {
        cacheDao.insert(event.convert())
    }

    override suspend fun getAllEvents(analyticType: String): List<AnalyticCache> {
        // A null result from the DAO becomes an empty list, so callers never receive null.
        return cacheDao.getAllEvents(analyticType).orEmpty().map { it.convert() }
    }

    override suspend fun deleteEvent(id: Int) {
        cacheDao.deleteEvent(id)
    }

}
