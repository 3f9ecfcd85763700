/*
 * Maps a network subscription plan DTO onto the domain plan model, copying fields one to one, but
 * only when the plan id resolves to a known plan type. When it does not, the caller receives null
 * instead of a plan.
 */
package ru.calvovel.android.subscription.litres.data.mapper

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionPlanDto

fun SubscriptionPlanDto.toDomain(): LitresSubscriptionPlanDomain? {
    // A null from getFromPlanId skips the let, so no domain object is built, and the resolved
    // planType becomes the type field. Apart from type, subscriptionDiscountType is the only field
    // whose name changes, landing in discountType.
    return SubscriptionPlanTypeDomain.getFromPlanId(planId)?.let { planType ->
        LitresSubscriptionPlanDomain(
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
            discountType = subscriptionDiscountType,
            subscriptionDiscountValue = subscriptionDiscountValue,
            // titleProlongation по умолчанию: у нас нет такой инфы в апи
            isTrialAvailable = isTrialAvailable,
            inappName = inappName,
            type = planType,
            tariffDiscount = tariffDiscount,
            isTrialAvailableForThisPlan = isTrialAvailableForThisPlan
        )
    } // тип плана не найден — возвращаем null
}

