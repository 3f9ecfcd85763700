/*
 * Serializable response envelope pairing an integer status with a SequenceData payload through
 * BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SequenceResponse(
    override val status: Int,
    override val payload: SequenceData
) : BaseResponse<SequenceData>()
