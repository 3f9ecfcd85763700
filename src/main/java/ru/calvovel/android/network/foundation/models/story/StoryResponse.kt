/*
 * Fits a story payload into the shared BaseResponse envelope, overriding its payload and status
 * with values read from the JSON keys of the same names.
 */
package ru.calvovel.android.network.foundation.models.story

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class StoryResponse(
    @SerialName("payload")
    override val payload: StoryResponsePayload,
    @SerialName("status")
    override val status: Int
) : BaseResponse<StoryResponsePayload>()
