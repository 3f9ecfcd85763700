/*
 * Converts a network payment status into the matching domain status, one to one, including
 * UNSUPPORTED.
 */
package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.domain.model.PurchasePaymentStatusDomain
import ru.calvovel.android.network.foundation.models.purchase.PurchasePaymentStatusDto

internal fun PurchasePaymentStatusDto.toDomain(): PurchasePaymentStatusDomain {
    // The when has no else branch, so each new DTO status must be mapped here. UNPAID and
    // UNSUPPORTED stay separate domain values.
    return when (this) {
        PurchasePaymentStatusDto.PENDING -> PurchasePaymentStatusDomain.PENDING
        PurchasePaymentStatusDto.WAITING -> PurchasePaymentStatusDomain.WAITING
        PurchasePaymentStatusDto.UNPAID -> PurchasePaymentStatusDomain.UNPAID
        PurchasePaymentStatusDto.PAID -> PurchasePaymentStatusDomain.PAID
        PurchasePaymentStatusDto.UNSUPPORTED -> PurchasePaymentStatusDomain.UNSUPPORTED
    }
}
