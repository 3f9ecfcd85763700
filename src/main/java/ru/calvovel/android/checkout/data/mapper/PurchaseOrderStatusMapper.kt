/*
 * Converts a network order status into the matching domain status, one to one, including
 * UNSUPPORTED.
 */
package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.domain.model.PurchaseOrderStatusDomain
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderStatusDto

internal fun PurchaseOrderStatusDto.toDomain(): PurchaseOrderStatusDomain {
    // The when has no else branch, so a new DTO status will not compile until it is mapped.
    // WAITING_FOR_CONFIRMATION and UNSUPPORTED keep their own domain values instead of being
    // folded into FAIL.
    return when (this) {
        PurchaseOrderStatusDto.FAIL -> PurchaseOrderStatusDomain.FAIL
        PurchaseOrderStatusDto.SUCCESS -> PurchaseOrderStatusDomain.SUCCESS
        PurchaseOrderStatusDto.ISSUANCE -> PurchaseOrderStatusDomain.ISSUANCE
        PurchaseOrderStatusDto.PAYMENT -> PurchaseOrderStatusDomain.PAYMENT
        PurchaseOrderStatusDto.WAITING_FOR_CONFIRMATION -> PurchaseOrderStatusDomain.WAITING_FOR_CONFIRMATION
        PurchaseOrderStatusDto.UNSUPPORTED -> PurchaseOrderStatusDomain.UNSUPPORTED
    }
}
