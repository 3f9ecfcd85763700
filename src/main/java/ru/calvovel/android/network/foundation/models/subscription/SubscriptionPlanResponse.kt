/*
 * A serializable response that pairs an integer status with a plan payload, overriding
 * BaseResponse's payload and status so code typed against BaseResponse can reach the plans.
 */
package ru.calvovel.android.network.foundation.models.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SubscriptionPlanResponse(
    override val payload: SubscriptionPlanPayload,
    override val status : Int
) : BaseResponse<SubscriptionPlanPayload>()
