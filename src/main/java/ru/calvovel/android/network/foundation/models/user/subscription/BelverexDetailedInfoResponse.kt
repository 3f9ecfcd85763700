/*
 * Top-level subscription response whose payload and status override BaseResponse members; neither
 * has a default, so both keys must be present when decoding.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class BelverexDetailedInfoResponse(
    override val payload: BelverexDetailedInfoPayload,
    override val status: Int
) : BaseResponse<BelverexDetailedInfoPayload>()
