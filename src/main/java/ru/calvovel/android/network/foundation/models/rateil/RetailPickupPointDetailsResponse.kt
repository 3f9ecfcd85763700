package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Response envelope for one pickup point; the point is read from payload.data.
 */
@Serializable
data class RetailPickupPointDetailsResponse(
    override val status: Int,
    override val payload: RetailPickupPointDetailsPayloadResponse
) : BaseResponse<RetailPickupPointDetailsPayloadResponse>()

/**
 * Wraps the single pickup point under a "data" key.
 */
@Serializable
data class RetailPickupPointDetailsPayloadResponse(
    val data: RetailPickupPointDetailsDataResponse,
)

/**
 * One pickup point with its id and attributes; it carries no delivery data.
 */
@Serializable
data class RetailPickupPointDetailsDataResponse(
    val id: String,
    val attributes: RetailPickupPointDetailsAttributesResponse
)
