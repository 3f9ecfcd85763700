package ru.calvovel.android.subscription.belverex.data.mapper

import ru.calvovel.android.network.foundation.models.user.subscription.BelverexDetailedInfoData
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain
import ru.calvovel.android.subscription.belverex.domain.model.BelverexPurchaseOriginDomain
import ru.calvovel.android.subscription.core.data.mapper.toDomain

/**
 * Returns null when there is no active subscription, so callers treat "no belverex" and "no data"
 * the same way.
 */
fun BelverexDetailedInfoData.toDomain(): BelverexDetailedInfoDomain? = activeSubscription?.let {
    BelverexDetailedInfoDomain(
        offerId = it.offerId,
        renew = it.renew.toDomain(),
        cumulativeDiscount = it.cumulativeDiscountPercentage.map { percentage -> percentage.toDomain() },
        gracePeriod = it.gracePeriod.toDomain(),
        arts = it.arts.toDomain(),
        purchaseOrigin = when (it.purchaseOrigin) {
            // Only the codes 0, 1 and 2 have their own origin, so any other value, including an
            // unexpected one, ends up as PARTNER.
            0 -> BelverexPurchaseOriginDomain.LITRES
            1 -> BelverexPurchaseOriginDomain.APP_STORE
            2 -> BelverexPurchaseOriginDomain.GOOGLE_PLAY
            else -> BelverexPurchaseOriginDomain.PARTNER
        },
        expiredAt = it.expiredAt,
        rebillId = it.rebillId
    )
}
