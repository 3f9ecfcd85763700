/*
 * Serializable response envelope carrying an integer status and a SurveyResultsPayload, overriding
 * both properties declared by BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SurveyResultsResponse(
    override val status: Int,
    override val payload: SurveyResultsPayload
): BaseResponse<SurveyResultsPayload>()
