/*
 * Maps network rebill models one to one, in order, onto the core RebillInfo model.
 */
package ru.calvovel.android.checkout.parts.rebill.data

import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.network.foundation.models.rebill.RebillFoundation

internal fun List<RebillFoundation>.convert(): List<RebillInfo> {
    return map(RebillFoundation::toRebillInfo)
}

/**
 * Missing card info yields an empty name and brand rather than null.
 */
fun RebillFoundation.toRebillInfo(): RebillInfo {
    return RebillInfo(
        id = id.toString(),
        name = cardInfo?.mask.orEmpty(),
        brand = cardInfo?.brand.orEmpty(),
        paymentSystemId = paymentSystemId,
    )
}
