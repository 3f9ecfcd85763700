/*
 * Maps purchase errors to user-facing string resource ids and gives each error a name taken from
 * its runtime class. The when in toStringRes has no else branch, so every new error subtype needs
 * its own case here. Some cases delegate to a nested error's own mapping, and many unrelated
 * failures share one generic message.
 */
@file:JvmName("PurchaseErrorDomainKt")

package ru.calvovel.android.purchases.requestorder.domain.model

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

/**
 * Uses the concrete subclass's simple name, so a Backend.RateLimit instance yields RateLimit, and
 * renaming a subtype changes this value.
 */
val PurchaseErrorDomain.backendErrorName: String
    get() = this::class.java.simpleName

/**
 * Payment.Unpaid, Issuance.Unissued and OrderStatus.WaitingForConfirmation return whatever their
 * error property maps to. Payment.Timeout reuses the order-expired text of Backend.OrderExpired.
 */
@StringRes
fun PurchaseErrorDomain.toStringRes() = when (this) {
    is PurchaseErrorDomain.Backend.CalculationUpdated -> R.string.purchase_process_calculation_updated_message
    is PurchaseErrorDomain.Backend.OrderExpired -> R.string.purchase_process_error_order_expired_message
    is PurchaseErrorDomain.Backend.PositionsAlreadyIssued -> {
        // isSingleArt chooses between the one and two variants of the already-issued message.
        if (isSingleArt) {
            R.string.purchase_process_error_positions_already_issued_message_one
        } else {
            R.string.purchase_process_error_positions_already_issued_message_two
        }
    }

    is PurchaseErrorDomain.Backend.PositionsNoLongerAvailable -> {
        // This uses the same one/two split as above, applied to the no-longer-available message.
        if (isSingleArt) {
            R.string.purchase_process_error_positions_no_longer_available_message_one
        } else {
            R.string.purchase_process_error_positions_no_longer_available_message_two
        }
    }

    is PurchaseErrorDomain.Backend.UnexpectedIssue -> R.string.purchase_process_error_unexpected_issue_message
    is PurchaseErrorDomain.NoConnection -> R.string.no_internet_connection
    is PurchaseErrorDomain.Payment.Timeout -> R.string.purchase_process_error_order_expired_message
    is PurchaseErrorDomain.Payment.Unpaid -> error.toStringRes()
    is PurchaseErrorDomain.Issuance.Timeout -> R.string.purchase_process_error_payment_processed_message
    is PurchaseErrorDomain.Issuance.Unissued -> error.toStringRes()
    is PurchaseErrorDomain.MobileOtp.WrongOperator -> R.string.purchase_process_error_otp_wrong_operator
    is PurchaseErrorDomain.Timeout -> R.string.purchase_process_error_timeout_title
    is PurchaseErrorDomain.OrderStatus.WaitingForConfirmation -> error.toStringRes()


    is PurchaseErrorDomain.Backend.RateLimit -> R.string.purchase_process_error_backend_rate_limit
    is PurchaseErrorDomain.Backend.ActualBonusesGettingError,
    is PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError,
    is PurchaseErrorDomain.Backend.RetailOrderMissingDataError,
    is PurchaseErrorDomain.Backend.PurchaseOrderNotFound,
    is PurchaseErrorDomain.OrderStatus.Unexpected,
    is PurchaseErrorDomain.OrderStatus.Fail,
    is PurchaseErrorDomain.HttpException,
    is PurchaseErrorDomain.Unknown,
        -> R.string.something_wrong
}
