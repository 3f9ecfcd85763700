/*
 * Translates the payment status received from the network into the domain enum, keeping each
 * constant's name.
 */
package ru.calvovel.android.requestorder.data.mapper

import ru.calvovel.android.network.foundation.models.purchase.PurchasePaymentStatusDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentStatusDomain

/**
 * Has no else branch, so a new PurchasePaymentStatusDto constant must be mapped here before this
 * compiles.
 */
fun PurchasePaymentStatusDto.toDomain(): PurchasePaymentStatusDomain =
    when (this) {
        PurchasePaymentStatusDto.PENDING -> PurchasePaymentStatusDomain.PENDING
        PurchasePaymentStatusDto.WAITING -> PurchasePaymentStatusDomain.WAITING
        PurchasePaymentStatusDto.UNPAID -> PurchasePaymentStatusDomain.UNPAID
        PurchasePaymentStatusDto.PAID -> PurchasePaymentStatusDomain.PAID
        PurchasePaymentStatusDto.UNSUPPORTED -> PurchasePaymentStatusDomain.UNSUPPORTED
    }
