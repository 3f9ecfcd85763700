/*
 * Holds the subscription details; a missing or null "active_subscription" key decodes to a null
 * activeSubscription.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BelverexDetailedInfoData(
    @SerialName("active_subscription")
    val activeSubscription: ActiveSubscriptionData? = null,
)
