/*
 * Carries a prepared subscription plan change: its price amount, effective date, operation token
 * and change mode.
 */
package ru.calvovel.android.subscription.domain.models

data class ChangeSubscriptionPlanReadyDomain(
    val price: Float,
    val effectiveDate: String,
    val operationToken: String,
    val mode: PlanChangeModeDomain,
)
