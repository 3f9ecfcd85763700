/*
 * Serializable response pairing an integer status with a FourthBookOfferPayload, overriding both
 * properties of the generic BaseResponse contract.
 */
package ru.calvovel.android.network.foundation.models.offers

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class FourthBookOfferResponseDto(
    override val status: Int,
    override val payload: FourthBookOfferPayload,
) : BaseResponse<FourthBookOfferPayload>()
