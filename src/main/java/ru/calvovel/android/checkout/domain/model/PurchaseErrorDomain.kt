package ru.calvovel.android.checkout.domain.model

import ru.calvovel.android.checkout.R

/**
 * Uses the runtime class's simple name, so renaming a variant class changes this value.
 */
val PurchaseErrorDomain.backendErrorName: String
    get() = this::class.java.simpleName

/**
 * Every error variant maps to a string resource. Since the when has no else branch, adding a new
 * variant will not compile until it is mapped here.
 */
fun PurchaseErrorDomain.toStringRes(): Int {
    return when (this) {
        is PurchaseErrorDomain.Backend.CalculationUpdated -> R.string.purchase_process_calculation_updated_message
        is PurchaseErrorDomain.Backend.OrderExpired -> R.string.purchase_process_error_order_expired_message
        is PurchaseErrorDomain.Backend.PositionsAlreadyIssued -> if (isSingleArt()) R.string.purchase_process_error_positions_already_issued_message_one else R.string.purchase_process_error_positions_already_issued_message_two
        is PurchaseErrorDomain.Backend.PositionsNoLongerAvailable -> if (isSingleArt()) R.string.purchase_process_error_positions_no_longer_available_message_one else R.string.purchase_process_error_positions_no_longer_available_message_two
        is PurchaseErrorDomain.Backend.UnexpectedIssue -> R.string.purchase_process_error_unexpected_issue_message
        is PurchaseErrorDomain.NoConnection -> R.string.no_internet_connection
        is PurchaseErrorDomain.Payment.Timeout,
        is PurchaseErrorDomain.Payment.Unpaid -> R.string.purchase_process_error_order_expired_message
        is PurchaseErrorDomain.Issuance.Timeout,
        is PurchaseErrorDomain.Issuance.Unissued -> R.string.purchase_process_error_payment_processed_message
        is PurchaseErrorDomain.Timeout -> R.string.purchase_process_error_timeout_title
        is PurchaseErrorDomain.Backend.ActualBonusesGettingError,
        is PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError,
        is PurchaseErrorDomain.HttpException,
        is PurchaseErrorDomain.Unknown -> R.string.something_wrong
    }
}
