/*
 * Carries the detailed state of one subscription offer as a serializable domain model.
 */
package ru.calvovel.android.subscription.belverex.domain.model

import kotlinx.serialization.Serializable
import ru.calvovel.android.subscription.core.domain.model.CumulativeDiscountDomain

/**
 * Only rebillId has a default, so decoding input without it yields null; every other field must be
 * present.
 */
@Serializable
public data class BelverexDetailedInfoDomain(
    val offerId: Int,
    val renew: BelverexRenewDomain,
    val cumulativeDiscount: List<CumulativeDiscountDomain>?,
    val gracePeriod: BelverexGracePeriodDomain,
    val arts: BelverexArtsDomain,
    val purchaseOrigin: BelverexPurchaseOriginDomain,
    val expiredAt: String,
    val rebillId: Int? = null,
)
