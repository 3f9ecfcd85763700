/*
 * Converts a network issuance status into the domain enum, one to one, including UNSUPPORTED.
 */
package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.domain.model.PurchaseIssuanceStatusDomain
import ru.calvovel.android.network.foundation.models.purchase.PurchaseIssuanceStatusDto

internal fun PurchaseIssuanceStatusDto.toDomain(): PurchaseIssuanceStatusDomain {
    // The when has no else branch, so a new DTO status will not compile until it is mapped.
    // UNSUPPORTED passes through rather than being treated as an error.
    return when (this) {
        PurchaseIssuanceStatusDto.PENDING -> PurchaseIssuanceStatusDomain.PENDING
        PurchaseIssuanceStatusDto.ISSUED -> PurchaseIssuanceStatusDomain.ISSUED
        PurchaseIssuanceStatusDto.UNISSUED -> PurchaseIssuanceStatusDomain.UNISSUED
        PurchaseIssuanceStatusDto.WAITING -> PurchaseIssuanceStatusDomain.WAITING
        PurchaseIssuanceStatusDto.UNSUPPORTED -> PurchaseIssuanceStatusDomain.UNSUPPORTED
    }
}
