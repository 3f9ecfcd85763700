/*
 * Maps a domain subscription plan to SubscriptionPlanUiModel. When an optional price is missing,
 * it falls back to price, and it derives the period type and the undiscounted monthly price from
 * duration. The caller passes anyPlanHasPromo, which fills absent promo fields with promoPrice 0F
 * and promoCounter 1. Together with isPromoTrial, this makes a plan with no promo of its own read
 * as a promo trial whenever another plan has one.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.model

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * Only duration 1 maps to MONTHLY, and every other duration maps to ANNUAL.
 * monthPriceWithoutDiscount is basePrice over duration, so basePrice 2400 with duration 12 gives
 * 200. A tariffDiscount of zero or below becomes a null discount.
 */
fun LitresSubscriptionPlanDomain.toUiModel(anyPlanHasPromo: Boolean): SubscriptionPlanUiModel {
    // appliedPromocode receives the same effective price as periodPrice, which is specialPrice
    // when present and price otherwise.
    return SubscriptionPlanUiModel(
        subscriptionType = SubscriptionPlanUiType.getUiModelFromDomain(this.subscriptionPlanType),
        subscriptionPeriodType = if (this.duration == 1) SubscriptionPlanPeriodUiType.MONTHLY else SubscriptionPlanPeriodUiType.ANNUAL,
        promoPrice = this.promoPrice?.toFloat() ?: if (anyPlanHasPromo) 0F else null,
        periodPrice = this.specialPrice?.toFloat() ?: this.price.toFloat(),
        prolongPrice = this.prolongPrice?.toFloat() ?: this.price.toFloat(),
        monthPrice = this.monthPrice?.toFloat() ?: this.price.toFloat(),
        basePrice = this.basePrice.toFloat(),
        monthPriceWithoutDiscount = (this.basePrice / this.duration).toFloat(),
        discount = this.tariffDiscount.takeIf { it > 0 },
        promoCounter = this.promoCounter ?: if (anyPlanHasPromo) 1 else null,
        classId = this.classId,
        tariffId = this.tariffId,
        duration = this.duration,
        isTrialAvailableForThisPlan = this.isTrialAvailableForThisPlan,
        bookCount = SubscriptionPlanTypeDomain.getBookCountString(this.subscriptionPlanType),
        isTrial = this.isTrialAvailable == true,
        inAppName = this.inappName,
        formattedInAppPrice = this.formattedInAppPrice,
        isGlobalSubscription = this.isGlobalSubscription,
        introductoryPeriod = this.introductoryPeriod?.toUiModel(),
        appliedPromocode = this.appliedPromocode?.toUiModel(this.specialPrice?.toFloat() ?: this.price.toFloat()),
    )
}
