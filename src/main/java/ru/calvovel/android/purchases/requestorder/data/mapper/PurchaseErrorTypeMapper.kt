/*
 * Maps each backend error type one-to-one onto a PurchaseErrorDomain.Backend case. Because this
 * when is an expression with no else branch, a new PurchaseErrorTypeDto constant causes a compile
 * error here until it is mapped.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.purchases.requestorder.data.model.PurchaseErrorTypeDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

internal fun PurchaseErrorTypeDto.toDomain(
    isSingleArt: Boolean,
): PurchaseErrorDomain.Backend =
    when (this) {
        PurchaseErrorTypeDto.ActualBonusesGettingError ->
            PurchaseErrorDomain.Backend.ActualBonusesGettingError

        PurchaseErrorTypeDto.OrderExpired ->
            PurchaseErrorDomain.Backend.OrderExpired

        PurchaseErrorTypeDto.UserNotFoundInLoyaltyError ->
            PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError

        // Only this case and PositionsAlreadyIssued keep isSingleArt, which comes from whether
        // exactly one position failed. Every other case ignores it.
        PurchaseErrorTypeDto.PositionsNoLongerAvailable ->
            PurchaseErrorDomain.Backend.PositionsNoLongerAvailable(isSingleArt)

        PurchaseErrorTypeDto.PositionsAlreadyIssued ->
            PurchaseErrorDomain.Backend.PositionsAlreadyIssued(isSingleArt)

        PurchaseErrorTypeDto.CalculationUpdated ->
            PurchaseErrorDomain.Backend.CalculationUpdated

        PurchaseErrorTypeDto.RateLimit ->
            PurchaseErrorDomain.Backend.RateLimit

        PurchaseErrorTypeDto.PurchaseOrderNotFound ->
            PurchaseErrorDomain.Backend.PurchaseOrderNotFound

        PurchaseErrorTypeDto.UnexpectedIssue ->
            PurchaseErrorDomain.Backend.UnexpectedIssue
    }
