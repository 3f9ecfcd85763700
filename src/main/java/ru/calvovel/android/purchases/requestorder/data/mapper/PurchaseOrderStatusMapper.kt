/*
 * Maps each server order status onto the domain status of the same name, one case per value, with
 * no value altered or merged.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderStatusDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderStatusDomain

/**
 * With no else branch, a new PurchaseOrderStatusDto value won't compile until it is mapped here.
 */
fun PurchaseOrderStatusDto.toDomain(): PurchaseOrderStatusDomain = when (this) {
    PurchaseOrderStatusDto.FAIL -> PurchaseOrderStatusDomain.FAIL
    PurchaseOrderStatusDto.SUCCESS -> PurchaseOrderStatusDomain.SUCCESS
    PurchaseOrderStatusDto.ISSUANCE -> PurchaseOrderStatusDomain.ISSUANCE
    PurchaseOrderStatusDto.PAYMENT -> PurchaseOrderStatusDomain.PAYMENT
    PurchaseOrderStatusDto.WAITING_FOR_CONFIRMATION -> PurchaseOrderStatusDomain.WAITING_FOR_CONFIRMATION
    PurchaseOrderStatusDto.UNSUPPORTED -> PurchaseOrderStatusDomain.UNSUPPORTED
}
