/*
 * Converts network purchase issuance statuses to the domain statuses with the same names, one
 * entry at a time.
 */
package ru.calvovel.android.requestorder.data.mapper

import ru.calvovel.android.network.foundation.models.purchase.PurchaseIssuanceStatusDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseIssuanceStatusDomain

internal fun PurchaseIssuanceStatusDto.toDomain(): PurchaseIssuanceStatusDomain {
    // There is no else branch, so every DTO status needs its own line here. A new status won't
    // compile until it is mapped.
    return when (this) {
        PurchaseIssuanceStatusDto.PENDING -> PurchaseIssuanceStatusDomain.PENDING
        PurchaseIssuanceStatusDto.ISSUED -> PurchaseIssuanceStatusDomain.ISSUED
        PurchaseIssuanceStatusDto.UNISSUED -> PurchaseIssuanceStatusDomain.UNISSUED
        PurchaseIssuanceStatusDto.WAITING -> PurchaseIssuanceStatusDomain.WAITING
        PurchaseIssuanceStatusDto.UNSUPPORTED -> PurchaseIssuanceStatusDomain.UNSUPPORTED
    }
}
