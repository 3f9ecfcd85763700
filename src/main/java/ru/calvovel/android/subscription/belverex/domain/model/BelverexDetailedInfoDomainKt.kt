/*
 * Converts the detailed domain model into the older Belverex model, replacing missing values with
 * zero or an empty string.
 */
@file:JvmName("BelverexDetailedInfoDomainKt")

package ru.calvovel.android.subscription.belverex.domain.model

import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.utils.parseDateToSec

/**
 * Expiry is passed both as seconds from parseDateToSec and as the raw string; the boolean is true
 * only for GOOGLE_PLAY origin.
 */
public fun BelverexDetailedInfoDomain.toOldBelverex(): Belverex {
    // Arguments are positional, so their order must match the Belverex constructor.
    return Belverex(
        offerId.toLong(),
        arts.anyArts.amount ?: 0,
        arts.specialSetArts ?: 0,
        renew.tariffId,
        parseDateToSec(expiredAt),
        expiredAt,
        gracePeriod.startAt ?: "",
        rebillId?.toString() ?: "",
        purchaseOrigin == BelverexPurchaseOriginDomain.GOOGLE_PLAY,
        renew.renewTariffId
    )
}
