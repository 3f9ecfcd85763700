/*
 * Contract for a suspending store of cached events, where single events are removed by integer id
 * and read back filtered by analytic type.
 */
package ru.calvovel.android.analytic.manager.domain.repository

import ru.calvovel.android.analytic.manager.domain.models.AnalyticCache

interface AnalyticCacheRepository {

    suspend fun deleteEvent(id: Int)
    suspend fun saveEvent(event: AnalyticCache)
    suspend fun getAllEvents(analyticType: String): List<AnalyticCache>
}
