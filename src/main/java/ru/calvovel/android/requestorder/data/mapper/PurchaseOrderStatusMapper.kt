/*
 * Translates the order status received from the network into the domain enum, mapping each
 * constant to the one with the same name.
 */
package ru.calvovel.android.requestorder.data.mapper

import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderStatusDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderStatusDomain

/**
 * Has no else branch, so a constant added to PurchaseOrderStatusDto stops compilation until it is
 * mapped here.
 */
fun PurchaseOrderStatusDto.toDomain(): PurchaseOrderStatusDomain =
    when (this) {
        PurchaseOrderStatusDto.FAIL -> PurchaseOrderStatusDomain.FAIL
        PurchaseOrderStatusDto.SUCCESS -> PurchaseOrderStatusDomain.SUCCESS
        PurchaseOrderStatusDto.ISSUANCE -> PurchaseOrderStatusDomain.ISSUANCE
        PurchaseOrderStatusDto.PAYMENT -> PurchaseOrderStatusDomain.PAYMENT
        PurchaseOrderStatusDto.WAITING_FOR_CONFIRMATION -> PurchaseOrderStatusDomain.WAITING_FOR_CONFIRMATION
        PurchaseOrderStatusDto.UNSUPPORTED -> PurchaseOrderStatusDomain.UNSUPPORTED
    }
