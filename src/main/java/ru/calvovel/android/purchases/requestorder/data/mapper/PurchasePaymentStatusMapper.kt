/*
 * Maps each server payment status onto the domain payment status of the same name, one branch per
 * enum value.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.network.foundation.models.purchase.PurchasePaymentStatusDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentStatusDomain

/**
 * The return type is inferred from the branches, and with no else, a new DTO value won't compile
 * until mapped.
 */
fun PurchasePaymentStatusDto.toDomain() = when(this){
    PurchasePaymentStatusDto.PENDING -> PurchasePaymentStatusDomain.PENDING
    PurchasePaymentStatusDto.WAITING -> PurchasePaymentStatusDomain.WAITING
    PurchasePaymentStatusDto.UNPAID -> PurchasePaymentStatusDomain.UNPAID
    PurchasePaymentStatusDto.PAID -> PurchasePaymentStatusDomain.PAID
    PurchasePaymentStatusDto.UNSUPPORTED -> PurchasePaymentStatusDomain.UNSUPPORTED
}
