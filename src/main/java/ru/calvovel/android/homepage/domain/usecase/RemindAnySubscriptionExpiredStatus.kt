/*
 * Holds the decoded A/B test value: whether the reminder is enabled and its repeat period in days.
 */
package ru.calvovel.android.homepage.domain.usecase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RemindAnySubscriptionExpiredStatus(
    val status: Boolean,
    @SerialName("banner_display_period")
    val bannerDisplayPeriodDays: Float,
)
