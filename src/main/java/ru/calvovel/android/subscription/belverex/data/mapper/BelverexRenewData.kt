/*
 * Converts network renew info to its domain form, copying every field as is except the nested
 * price, which goes through the price mapper.
 */
package ru.calvovel.android.subscription.belverex.data.mapper

import ru.calvovel.android.network.foundation.models.user.subscription.BelverexRenewData
import ru.calvovel.android.subscription.belverex.domain.model.BelverexRenewDomain

fun BelverexRenewData.toDomain(): BelverexRenewDomain {
    return BelverexRenewDomain(
        status = status,
        tariffId = tariffId,
        price = price.toDomain(),
        date = date,
        duration = duration,
        renewTariffId = renewTariffId
    )
}
