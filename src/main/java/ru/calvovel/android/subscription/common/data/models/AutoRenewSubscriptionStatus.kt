/*
 * Value pair of a churn-survey flag and a nullable redirect URL.
 */
package ru.calvovel.android.subscription.common.data.models

data class AutoRenewSubscriptionStatus(
    val isChurnSurveyNeeded: Boolean,
    val redirectUrl: String?,
)
