/*
 * Response envelope pairing a numeric status with a SequencePriceData payload.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * The price nests as payload, then data, then FullSequencePrice.
 */
@Serializable
data class SequencePriceResponse(
    override val status: Int,
    override val payload: SequencePriceData
) : BaseResponse<SequencePriceData>()
