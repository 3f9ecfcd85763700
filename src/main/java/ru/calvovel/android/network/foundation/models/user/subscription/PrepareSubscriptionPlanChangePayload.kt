/*
 * Wraps the plan-change data under a top-level data key in JSON.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable

@Serializable
data class PrepareSubscriptionPlanChangePayload(
    val data: PrepareSubscriptionPlanChangeData
)
