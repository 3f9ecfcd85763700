/*
 * Decodes the full ads-free status reply by pairing the numeric status with a typed payload, so
 * the nesting runs payload, then data, then ads_disabled.
 */
package ru.calvovel.android.network.foundation.models.adsfree

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AdsFreeStatusResponse(
    override val status: Int,
    override val payload: AdsFreeStatusPayload
) : BaseResponse<AdsFreeStatusPayload>()
