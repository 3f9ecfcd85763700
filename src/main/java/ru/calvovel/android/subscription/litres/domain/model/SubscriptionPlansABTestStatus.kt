/*
 * Shape of a plans A/B test's JSON value: an on/off flag and plan ids read from "plans".
 */
package ru.calvovel.android.subscription.litres.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPlansABTestStatus (
    val enabled: Boolean,
    @SerialName("plans")
    val planIds: List<Long>
)
