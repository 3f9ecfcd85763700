/*
 * Maps network rebill DTOs to domain rebills. A card contributes its mask as the name and its
 * brand, an info entry contributes its email as the name, and any missing value becomes an empty
 * string.
 */
package ru.calvovel.android.subscription.common.rebill.data

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.network.foundation.models.rebill.RebillDto
import ru.calvovel.android.network.foundation.models.rebill.RebillInfoDto

internal fun RebillDto.toDomain(): RebillDomain = RebillDomain(
    id = id.toString(),
    name = when (val rebillInfo = info) {
        is RebillInfoDto.Card -> rebillInfo.mask ?: ""
        is RebillInfoDto.Info -> rebillInfo.email ?: ""
        null -> ""
    },
    brand = when (val rebillInfo = info) {
        is RebillInfoDto.Card -> rebillInfo.brand ?: ""
        is RebillInfoDto.Info -> ""
        null -> ""
    },
    paymentSystem = PaymentSystemDomain.getById(paymentSystemId),
)

internal fun List<RebillDto>.toDomain(): List<RebillDomain> {
    return this.map { it.toDomain() }
}
