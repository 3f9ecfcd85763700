/*
 * Converts a network rebill into a RebillDomain, or null when it cannot be used.
 */
package ru.calvovel.android.dravazo.data

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.network.foundation.models.books.card.LastUsedRebill

fun LastUsedRebill.toRebillDomain(): RebillDomain? {
    val cardMask = info?.mask
    val cardId = id
    // The mask and the id are both required.
    if (cardMask == null || cardId == null) return null

    if (paymentMethod != 1) return null
    // A missing brand becomes empty, and the payment system falls back to UNKNOWN when
    // paymentSystemId is absent or the lookup gives null.
    return RebillDomain(
        id = cardId.toString(),
        name = cardMask,
        brand = info?.brand.orEmpty(),
        paymentSystem = paymentSystemId
            ?.let { id -> PaymentSystemDomain.getById(id.toInt()) }
            ?: PaymentSystemDomain.UNKNOWN
    )
}
