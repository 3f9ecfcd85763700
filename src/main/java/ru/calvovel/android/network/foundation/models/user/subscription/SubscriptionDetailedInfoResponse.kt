/*
 * Typed server response that pairs an integer status with the detailed subscription payload,
 * following the shared BaseResponse contract.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SubscriptionDetailedInfoResponse(
    override val payload: SubscriptionDetailedInfoPayload,
    override val status: Int
): BaseResponse<SubscriptionDetailedInfoPayload>()
