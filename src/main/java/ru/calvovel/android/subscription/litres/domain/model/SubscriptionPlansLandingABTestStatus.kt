/*
 * A serializable landing-page experiment flag with a list of plan ids, read from the "enabled" and
 * "plans" keys.
 */
package ru.calvovel.android.subscription.litres.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPlansLandingABTestStatus(
    @SerialName("enabled")
    val enabled: Boolean,
    @SerialName("plans")
    val planIds: List<Long>,
)
