/*
 * Converts network subscription plan objects into domain plans and maps plan types to their
 * analytics values. The JvmName annotation fixes the Java-visible class name that holds these
 * top-level functions.
 */
@file:JvmName("LitresSubscriptionPlanDomainKt")

package ru.calvovel.android.subscription.litres.domain.model

import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.analytic.manager.events.SubscriptionLandingEvent
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionPlanDto

/**
 * Returns null when the plan id matches no known plan type, so callers must drop or handle
 * unrecognised plans. Every other field is copied one to one.
 */
fun SubscriptionPlanDto.toDomain(): LitresSubscriptionPlanDomain? {
    val subscriptionPlanTypeDomain = SubscriptionPlanTypeDomain.fromPlanId(planId) ?: return null
    // promoEvent is not passed, so it keeps its null default.
    return LitresSubscriptionPlanDomain(
        classId = classId,
        currency = currency,
        duration = duration,
        discount = discount,
        price = price,
        promoPrice = promoPrice,
        specialPrice = specialPrice,
        bonusMonthCount = bonusMonthCount,
        prolongPrice = prolongPrice,
        isBestPrice = isBestPrice,
        monthPrice = monthPrice,
        promoCounter = promoCounter,
        basePrice = basePrice,
        subscriptionDiscountType = subscriptionDiscountType,
        subscriptionDiscountValue = subscriptionDiscountValue,
        isTrialAvailable = isTrialAvailable,
        subscriptionPlanType = subscriptionPlanTypeDomain,
        inappName = inappName,
        tariffDiscount = tariffDiscount,
    )
}

fun SubscriptionPlanTypeDomain.getAnalyticRateValue(): SubscriptionLandingEvent.SubscriptionPlanTypeAnalytic {
    // This when has no else branch, so a new plan type must get a mapping here before the code
    // compiles.
    return when (this) {
        SubscriptionPlanTypeDomain.BASE -> SubscriptionLandingEvent.SubscriptionPlanTypeAnalytic.BASE
        SubscriptionPlanTypeDomain.OPTIMAL ->
            SubscriptionLandingEvent.SubscriptionPlanTypeAnalytic.OPTIMAL

        SubscriptionPlanTypeDomain.MAXIMUM ->
            SubscriptionLandingEvent.SubscriptionPlanTypeAnalytic.MAXIMUM
    }
}
