/*
 * Maps each backend purchase error type to its domain counterpart. The when has no else branch, so
 * adding a DTO value stops compilation until it is mapped here. The caller supplies isSingleArt,
 * which only matters for position-related errors.
 */
package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.data.model.PurchaseErrorTypeDto
import ru.calvovel.android.checkout.domain.model.PurchaseErrorDomain

internal fun PurchaseErrorTypeDto.toDomain(
    isSingleArt: Boolean,
): PurchaseErrorDomain.Backend {
    return when (this) {
        PurchaseErrorTypeDto.ActualBonusesGettingError -> PurchaseErrorDomain.Backend.ActualBonusesGettingError
        PurchaseErrorTypeDto.OrderExpired -> PurchaseErrorDomain.Backend.OrderExpired
        PurchaseErrorTypeDto.UserNotFoundInLoyaltyError -> PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError
        // Only the two position errors take isSingleArt, so the domain can tell one failed item
        // apart from several. Every other type maps to a fixed object.
        PurchaseErrorTypeDto.PositionsNoLongerAvailable -> PurchaseErrorDomain.Backend.PositionsNoLongerAvailable(
            isSingleArt,
        )

        PurchaseErrorTypeDto.PositionsAlreadyIssued -> PurchaseErrorDomain.Backend.PositionsAlreadyIssued(
            isSingleArt,
        )

        PurchaseErrorTypeDto.CalculationUpdated -> PurchaseErrorDomain.Backend.CalculationUpdated
        PurchaseErrorTypeDto.UnexpectedIssue -> PurchaseErrorDomain.Backend.UnexpectedIssue
    }
}
