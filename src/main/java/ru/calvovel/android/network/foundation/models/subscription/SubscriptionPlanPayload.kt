/*
 * Holds the list of subscription plans read from a serialized payload's data field.
 */
package ru.calvovel.android.network.foundation.models.subscription

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPlanPayload(
    val data: List<SubscriptionPlanDto>
)
