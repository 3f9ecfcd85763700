/*
 * Wraps the list of brand identity entries found under the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.user.subscription.identity

import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionBrandIdentityPayload(
    val data: List<SubscriptionBrandIdentityItem>
)
