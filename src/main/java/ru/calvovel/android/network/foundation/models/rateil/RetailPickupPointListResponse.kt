/*
 * Serializable envelope that fills the generic BaseResponse contract with an integer status and a
 * pickup point payload.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
public data class RetailPickupPointListResponse(
    override val status: Int,
    override val payload: RetailPickupPointResponse
) : BaseResponse<RetailPickupPointResponse>()
