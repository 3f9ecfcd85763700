package ru.calvovel.android.subscription.litres.data.mapper

import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionDetailedInfoData
import ru.calvovel.android.subscription.core.data.mapper.toDomain
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.model.toDomain

/**
 * rate and renewRateId are both resolved through getFromPlanId, from plan and renewPlanId
 * respectively.
 */
internal fun SubscriptionDetailedInfoData.toDomain() = LitresSubscriptionDomain(
    id = id,
    isEnabled = isActive,
    purchaseOrigin = purchaseOrigin?.toDomain(),
    creationDate = startDate,
    expirationDate = validTill,
    rebillId = rebillId?.toString(),
    purchaseId = classId,
    tariffId = tariffId,
    prolongPurchaseId = prolongClassId,
    isFreePeriod = isTrialPeriod,
    isFreePeriodAvailable = isTrialAvailable,
    isGracePeriodActive = isGracePeriodActive,
    prolongPrice = prolongPrice,
    prolongCurrency = prolongCurrency,
    prolongDuration = prolongDuration,
    autoRenewStatus = autoRenewStatus,
    cumulativeDiscountPercentage = cumulativeDiscountPercentage?.map { it.toDomain() },
    rate = SubscriptionPlanTypeDomain.getFromPlanId(plan),
    tokensLeft = tokensLeft,
    tokenMaxPrice = tokenMaxPrice,
    nextFreeBookDate = nextFreeBookDate,
    changeRateId = renewTariffId,
    changeSubscriptionPlanStatus = changeSubscriptionPlanStatus?.toDomain(),
    renewRateId = SubscriptionPlanTypeDomain.getFromPlanId(renewPlanId),
    duration = duration?.toDomain(),
    inAppName = inAppName
)
