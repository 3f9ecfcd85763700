/*
 * Maps a network price to the domain price by copying amount and currency unchanged; nothing is
 * converted or checked here.
 */
package ru.calvovel.android.subscription.belverex.data.mapper

import ru.calvovel.android.network.foundation.models.user.subscription.BelverexPriceData
import ru.calvovel.android.subscription.belverex.domain.model.BelverexPriceDomain

fun BelverexPriceData.toDomain(): BelverexPriceDomain {
    return BelverexPriceDomain(
        amount = amount,
        currency = currency
    )
}
