/*
 * Serializable wrapper that nests the detailed subscription info under a single data field.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDetailedInfoPayload(
    val data: SubscriptionDetailedInfoData,
)
