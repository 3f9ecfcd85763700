package ru.calvovel.android.purchases.requestorder.data.model

import kotlinx.serialization.Serializable

/**
 * The kind of a purchase error, sent under the constant's own name; a name with no constant here
 * fails to decode.
 */
@Serializable
enum class PurchaseErrorTypeDto {
    ActualBonusesGettingError,
    OrderExpired,
    UserNotFoundInLoyaltyError,
    PositionsNoLongerAvailable,
    PositionsAlreadyIssued,
    CalculationUpdated,
    RateLimit,
    PurchaseOrderNotFound,
    UnexpectedIssue,
}
