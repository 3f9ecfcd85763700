/*
 * Holds the reply to a plan-change preparation as an integer status plus its typed payload.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both fields override BaseResponse members, so generic response handling can read them.
 */
@Serializable
data class PrepareSubscriptionPlanChangeResponse(
    override val status: Int,
    override val payload: PrepareSubscriptionPlanChangePayload
) : BaseResponse<PrepareSubscriptionPlanChangePayload>()
