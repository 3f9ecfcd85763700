/*
 * Translates backend error-type DTOs into domain Backend errors for the request-order flow.
 * PurchaseErrorMapper calls it after checking that errorType is present, and passes the
 * single-article flag it worked out from the failed positions. Most types map one-to-one to an
 * object of the same name.
 */
package ru.calvovel.android.requestorder.data.mapper

import ru.calvovel.android.purchases.requestorder.data.model.PurchaseErrorTypeDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

/**
 * The when has no else branch and is used as an expression, so it must cover every DTO type.
 * Adding a type to PurchaseErrorTypeDto won't compile until it is mapped here.
 */
internal fun PurchaseErrorTypeDto.toDomain(
    isSingleArt: Boolean
): PurchaseErrorDomain.Backend {
    return when (this) {
        PurchaseErrorTypeDto.RetailOrderReservingError -> {
            PurchaseErrorDomain.Backend.RetailOrderReservingError
        }

        PurchaseErrorTypeDto.RetailOrderMissingDataError -> {
            PurchaseErrorDomain.Backend.RetailOrderMissingDataError
        }

        PurchaseErrorTypeDto.PurchaseOrderRetailOrderUnreservedError -> {
            PurchaseErrorDomain.Backend.PurchaseOrderRetailOrderUnreservedError
        }

        PurchaseErrorTypeDto.OrderExpired -> {
            PurchaseErrorDomain.Backend.OrderExpired
        }

        PurchaseErrorTypeDto.RetailOrderReservationExpiredError -> {
            PurchaseErrorDomain.Backend.RetailOrderReservationExpiredError
        }

        PurchaseErrorTypeDto.RateLimit -> {
            PurchaseErrorDomain.Backend.RateLimit
        }

        PurchaseErrorTypeDto.UnexpectedIssue -> {
            PurchaseErrorDomain.Backend.UnexpectedIssue
        }

        PurchaseErrorTypeDto.ActualBonusesGettingError -> {
            PurchaseErrorDomain.Backend.ActualBonusesGettingError
        }

        PurchaseErrorTypeDto.UserNotFoundInLoyaltyError -> {
            PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError
        }

        // This branch and PositionsAlreadyIssued are the only ones that take isSingleArt. Every
        // other type drops the flag.
        PurchaseErrorTypeDto.PositionsNoLongerAvailable -> {
            PurchaseErrorDomain.Backend.PositionsNoLongerAvailable(isSingleArt)
        }

        PurchaseErrorTypeDto.PositionsAlreadyIssued -> {
            PurchaseErrorDomain.Backend.PositionsAlreadyIssued(isSingleArt)
        }

        PurchaseErrorTypeDto.CalculationUpdated -> {
            PurchaseErrorDomain.Backend.CalculationUpdated
        }
    }
}
