/*
 * Maps network subscription data to the domain model, and the JvmName annotation names the
 * generated JVM class LitresSubscriptionFoundationKt. The subscription mapper returns null when
 * the id is null, so data without an id yields no subscription. Fields are mostly copied one for
 * one, with classId becoming subscriptionTypeId and plan resolved through getFromPlanId.
 */
@file:JvmName("LitresSubscriptionFoundationKt")

package ru.calvovel.android.subscription.litres.domain.model

import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.network.foundation.models.user.subscription.CumulativeDiscountPercentageData
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionDetailedInfoData

fun SubscriptionDetailedInfoData.toDomain(): LitresSubscriptionFoundation? {
    // The id is converted with toInt, and rebillId is turned into a string when present.
    return id?.let {
        LitresSubscriptionFoundation(
            id = it.toInt(),
            isActive = isActive,
            purchaseOrigin = purchaseOrigin,
            startDate = startDate,
            validTill = validTill,
            rebillId = rebillId?.toString(),
            subscriptionTypeId = classId,
            prolongClassId = prolongClassId,
            isTrialPeriod = isTrialPeriod,
            isTrialAvailable = isTrialAvailable,
            isGracePeriodActive = isGracePeriodActive,
            prolongPrice = prolongPrice,
            prolongCurrency = prolongCurrency,
            prolongDuration = prolongDuration,
            autoRenewStatus = autoRenewStatus,
            cumulativeDiscount = cumulativeDiscountPercentage?.map { it.toDomain() },
            subscriptionPlanType = SubscriptionPlanTypeDomain.getFromPlanId(plan)
        )
    }
}

fun CumulativeDiscountPercentageData.toDomain(): CumulativeDiscount {
    return CumulativeDiscount(
        isActive = isActive,
        value = value,
        startAt = startAt
    )
}
