/*
 * Pairs a plan period type with a flag for whether that period has a discount.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.model

data class SubscriptionPlanPeriodUiModel(
    val subscriptionPlanPeriodUiType: SubscriptionPlanPeriodUiType,
    val hasDiscount: Boolean,
)
