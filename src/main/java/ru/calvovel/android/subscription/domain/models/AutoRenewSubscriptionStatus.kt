/*
 * Status returned after an auto-renew change: a churn-survey flag and an optional redirect URL.
 */
package ru.calvovel.android.subscription.domain.models

data class AutoRenewSubscriptionStatus(
    val isChurnSurveyNeeded: Boolean,
    val redirectUrl: String?
)
