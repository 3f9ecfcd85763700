/*
 * Converts cached analytic events between the Room entity and the domain model; only params
 * changes form, and the other fields are copied across as they are.
 */
package ru.calvovel.android.analytic.manager.data.convertor

import kotlinx.serialization.json.Json
import ru.calvovel.android.analytic.manager.domain.models.AnalyticCache
import ru.calvovel.android.core.models.room.AnalyticCacheDBEntity
import ru.calvovel.android.core.utils.extensions.jsonToMap
import ru.calvovel.android.serialization.AnySerializer

fun AnalyticCacheDBEntity.convert() = AnalyticCache(
    event = event,
    params = params.jsonToMap(),
    analyticType = analyticType,
    id = id,
    eventDate = eventDate
)

/**
 * The params map is encoded to JSON text with AnySerializer so it can be stored.
 */
fun AnalyticCache.convert() = AnalyticCacheDBEntity(
    event = event,
    params = Json.encodeToString(AnySerializer, params),
    analyticType = analyticType,
    id = id,
    eventDate = eventDate
)
