/*
 * Converts a network subscription plan into a domain plan, or into null when its plan id yields no
 * plan type. Most fields are copied as they are, the global flag is set to false, the introductory
 * period is rebuilt from its nested fields, and the applied promocode is derived by
 * getAppliedPromocodeOrNull.
 */
package ru.calvovel.android.subscription.core.data.mapper

import ru.calvovel.android.core.models.domain.AppliedPromocodeDomain
import ru.calvovel.android.core.models.domain.IntroductoryPeriodDomain
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.network.foundation.models.common.toDomain
import ru.calvovel.android.network.foundation.models.subscription.SubscriptionPlanDto

fun SubscriptionPlanDto.toDomain(): LitresSubscriptionPlanDomain? {
    val planType = SubscriptionPlanTypeDomain.getFromPlanId(this.planId) ?: return null

    return LitresSubscriptionPlanDomain(
        classId = this.classId,
        tariffId = this.tariffId,
        currency = this.currency,
        duration = this.duration,
        discount = this.discount,
        price = this.price,
        promoPrice = this.promoPrice,
        specialPrice = this.specialPrice,
        bonusMonthCount = this.bonusMonthCount,
        prolongPrice = this.prolongPrice,
        isBestPrice = this.isBestPrice,
        monthPrice = this.monthPrice,
        promoCounter = this.promoCounter,
        basePrice = this.basePrice,
        subscriptionDiscountType = this.subscriptionDiscountType,
        subscriptionDiscountValue = this.subscriptionDiscountValue,
        isTrialAvailable = this.isTrialAvailable,
        inappName = this.inappName,
        subscriptionPlanType = planType,
        tariffDiscount = this.tariffDiscount,
        isTrialAvailableForThisPlan = this.isTrialAvailableForThisPlan,
        isGlobalSubscription = false,
        introductoryPeriod = this.introductoryPeriod?.run {
            // Inside run, duration and price are read from the introductory period itself, not
            // from the plan.
            IntroductoryPeriodDomain(
                value = duration.value,
                term = duration.term.toDomain(),
                price = price.amount
            )
        },
        appliedPromocode = getAppliedPromocodeOrNull()
    )
}

/**
 * The promocode is chosen from the discount type, the discount value and the bonus months; when
 * nothing matches, the result is null.
 */
fun SubscriptionPlanDto.getAppliedPromocodeOrNull(): AppliedPromocodeDomain? {
    val discountType: String? = this.subscriptionDiscountType
    val discountValue: Float? = this.subscriptionDiscountValue
    val bonusMonths: Int? = this.bonusMonthCount

    return when {
        // A "discount" or "price" type that has a null value matches no branch, so the result is
        // null.
        discountType == "discount" && discountValue != null ->
            AppliedPromocodeDomain.RelativeDiscount(
                percent = discountValue,
                bonusMonths = bonusMonths
            )
        discountType == "price" && discountValue != null ->
            if (this.basePrice - discountValue > 0) {
                AppliedPromocodeDomain.FlatDiscount(
                    discount = this.basePrice - discountValue,
                    bonusMonths = bonusMonths
                )
            } else {
                // When bonusMonths is null here, the result is null.
                bonusMonths?.let {
                    AppliedPromocodeDomain.OnlyBonusMonths(
                        bonusMonths = it
                    )
                }
            }
        // Bonus months alone count only when no discount type is set and there is at least one
        // month.
        discountType == null && bonusMonths != null && bonusMonths > 0 ->
            AppliedPromocodeDomain.OnlyBonusMonths(bonusMonths = bonusMonths)
        else -> null
    }
}
