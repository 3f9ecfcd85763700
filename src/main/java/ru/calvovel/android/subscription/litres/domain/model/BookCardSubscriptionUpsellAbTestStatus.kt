/*
 * Serializable settings for the book card subscription upsell A/B test, reading testGroup from
 * test_group.
 */
package ru.calvovel.android.subscription.litres.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookCardSubscriptionUpsellAbTestStatus(
    val enabled: Boolean,
    val delay: Int,
    @SerialName("test_group")
    val testGroup: Int
)
