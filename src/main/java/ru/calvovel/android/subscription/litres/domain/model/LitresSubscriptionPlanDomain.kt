/*
 * Immutable domain model of one subscription plan offer: its prices, discounts, promo and trial
 * data, and the plan type already resolved from the plan id.
 */
package ru.calvovel.android.subscription.litres.domain.model

import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

/**
 * Nullable fields other than promoEvent have no defaults, so every constructor call must pass them
 * explicitly.
 */
data class LitresSubscriptionPlanDomain(
    val classId: Int,
    val currency: String,
    val duration: Int,
    val discount: Float,
    val price: Float,
    val promoPrice: Int?,
    val specialPrice: Float?,
    val bonusMonthCount: Int?,
    val prolongPrice: Float?,
    val isBestPrice: Boolean,
    val monthPrice: Float?,
    val promoCounter: Int?,
    val basePrice: Float,
    val subscriptionDiscountType: String?,
    val subscriptionDiscountValue: Float?,
    val promoEvent: LitresSubscriptionPlanPromoEvent? = null,
    val isTrialAvailable: Boolean?,
    val inappName: String?,
    val subscriptionPlanType: SubscriptionPlanTypeDomain,
    val tariffDiscount: Int,
)
