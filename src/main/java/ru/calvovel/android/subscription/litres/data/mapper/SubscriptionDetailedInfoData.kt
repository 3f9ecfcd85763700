package ru.calvovel.android.subscription.litres.data.mapper

import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionDetailedInfoData
import ru.calvovel.android.subscription.core.data.mapper.toDomain
import ru.calvovel.android.subscription.core.data.mapper.toDomain as toCumulativeDiscountDomain
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.model.toDomain

/**
 * rate and renewRateId are both resolved through getFromPlanId, from plan and renewPlanId
 * respectively.
 */
internal fun SubscriptionDetailedInfoData.toDomain() = LitresSubscriptionDomain(
    id = id,
    isActive = isActive,
    purchaseOrigin = purchaseOrigin?.toDomain(),
    startDate = startDate,
    validTill = validTill,
    rebillId = rebillId?.toString(),
    classId = classId,
    tariffId = tariffId,
    prolongClassId = prolongClassId,
    isTrialPeriod = isTrialPeriod,
    isTrialAvailable = isTrialAvailable,
    isGracePeriodActive = isGracePeriodActive,
    prolongPrice = prolongPrice,
    prolongCurrency = prolongCurrency,
    prolongDuration = prolongDuration,
    autoRenewStatus = autoRenewStatus,
    cumulativeDiscount = cumulativeDiscountPercentage?.map { it.toCumulativeDiscountDomain() },
    subscriptionPlanType = SubscriptionPlanTypeDomain.getFromPlanId(plan),
    freeBookTokensLeft = tokensLeft,
    freeBookMaxPrice = tokenMaxPrice,
    nextFreeBookDate = nextFreeBookDate,
    prolongTariffId = renewTariffId,
    changeSubscriptionPlanStatus = changeSubscriptionPlanStatus?.toDomain(),
    renewPlanType = SubscriptionPlanTypeDomain.getFromPlanId(renewPlanId),
    duration = duration?.toDomain(),
    inAppName = inAppName
)
