/*
 * Pairs an integer status with a CollectionLandingPayload, supplying both as overrides of the
 * typed members from BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.collection

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class CollectionLandingResponse(
    override val status: Int,
    override val payload: CollectionLandingPayload,
) : BaseResponse<CollectionLandingPayload>()
