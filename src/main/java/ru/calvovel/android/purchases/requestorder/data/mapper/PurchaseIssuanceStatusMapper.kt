/*
 * Maps each issuance status DTO to the domain status of the same name. With no else branch, adding
 * a DTO constant breaks compilation here until it is mapped.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.network.foundation.models.purchase.PurchaseIssuanceStatusDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseIssuanceStatusDomain

internal fun PurchaseIssuanceStatusDto.toDomain() = when (this) {
    PurchaseIssuanceStatusDto.PENDING -> PurchaseIssuanceStatusDomain.PENDING
    PurchaseIssuanceStatusDto.ISSUED -> PurchaseIssuanceStatusDomain.ISSUED
    PurchaseIssuanceStatusDto.UNISSUED -> PurchaseIssuanceStatusDomain.UNISSUED
    PurchaseIssuanceStatusDto.WAITING -> PurchaseIssuanceStatusDomain.WAITING
    PurchaseIssuanceStatusDto.UNSUPPORTED -> PurchaseIssuanceStatusDomain.UNSUPPORTED
}
