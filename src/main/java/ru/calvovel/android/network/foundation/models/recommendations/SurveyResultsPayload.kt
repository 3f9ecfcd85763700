package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable

/**
 * Wraps [SurveyResultsDto] under the `data` key: `{ "data": SurveyResultsDto }`.
 */
@Serializable
data class SurveyResultsPayload(
    val data: SurveyResultsDto
)
